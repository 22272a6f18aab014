/*
 * Wraps the activity's back press as a no-argument function value.
 */
package org.mozilla.fenix

class HomeActivityBackPressedAction(private val activity: HomeActivity) : (() -> Unit) {
    override operator fun invoke() {
        activity.onBackPressed()
    }
}
