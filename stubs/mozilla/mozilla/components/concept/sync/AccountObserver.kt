// Stand-in for Mozilla Android Components concept-sync (mozilla.components.concept.sync): what an observer of the account manager is told.
package mozilla.components.concept.sync

interface AccountObserver {
    fun onLoggedOut()
    fun onAuthenticated(account: OAuthAccount, authType: AuthType)
    fun onProfileUpdated(profile: Profile)
    fun onAuthenticationProblems()
    fun onFlowError(error: AuthFlowError)
    fun onReady()
}
