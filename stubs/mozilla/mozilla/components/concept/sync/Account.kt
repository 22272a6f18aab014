// Stand-in for Mozilla Android Components concept-sync (mozilla.components.concept.sync): the signed-in account, how it was signed in, its profile, flow errors.
package mozilla.components.concept.sync

// A signed-in account.
interface OAuthAccount

// How an account came to be authenticated: Existing is one restored from an earlier session.
sealed class AuthType {
    object Existing : AuthType()
    object Signin : AuthType()
}

// Why a sign-in flow failed.
enum class AuthFlowError {
    FailedToBeginAuth,
    FailedToCompleteAuth,
}

// The account's profile.
data class Profile(
    val uid: String?,
    val email: String?,
    val displayName: String?,
)
