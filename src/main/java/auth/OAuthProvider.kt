package auth

/** The providers an OAuth sign-in can start with. */
enum class OAuthProvider {
    Google,
    Apple,
}
