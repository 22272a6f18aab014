package app.auth

/**
 * State id and identity token of a native authorization.
 */
internal data class NativeAuthorizationResponse(
    val stateId: String,
    val identityToken: String
)
