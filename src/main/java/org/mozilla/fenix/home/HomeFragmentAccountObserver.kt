/*
 * Shows a short "sync is on" snackbar on the home screen after an account sign-in, and reacts to
 * no other account event. The fragment is kept only to reach its current view. If the fragment has
 * no view at that moment, nothing is shown.
 */
package org.mozilla.fenix.home

import com.google.android.material.snackbar.Snackbar
import com.quavivan.browser.R
import mozilla.components.concept.sync.AccountObserver
import mozilla.components.concept.sync.AuthFlowError
import mozilla.components.concept.sync.AuthType
import mozilla.components.concept.sync.OAuthAccount
import mozilla.components.concept.sync.Profile
import org.mozilla.fenix.components.FenixSnackbar

internal class HomeFragmentAccountObserver(private val homeFragment: HomeFragment) : AccountObserver {
    override fun onAuthenticated(account: OAuthAccount, authType: AuthType) {
        // Sign-ins reported as AuthType.Existing produce no message, so only the other auth types
        // announce that sync is on.
        if (authType != AuthType.Existing) {
            // A fragment's view is null before it is created and after it is destroyed; the safe
            // call then skips the snackbar instead of throwing.
            homeFragment.view?.let { view ->
                FenixSnackbar.make(
                    view = view,
                    duration = Snackbar.LENGTH_SHORT,
                )
                    .setText(view.context.getString(R.string.onboarding_firefox_account_sync_is_on))
                    .setAnchorView(homeFragment.view)
                    .show()
            }
        }
    }

    /**
     * These callbacks are required by AccountObserver and have empty bodies here.
     */
    override fun onAuthenticationProblems() {}
    override fun onFlowError(error: AuthFlowError) {}
    override fun onLoggedOut() {}
    override fun onProfileUpdated(profile: Profile) {}
    override fun onReady() {}
}
