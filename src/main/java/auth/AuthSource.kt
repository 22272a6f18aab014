package auth

/** Where the current tokens came from: a sign-in the app ran itself, or the Descope web flow. */
enum class AuthSource {
    Native,
    Flow,
}
