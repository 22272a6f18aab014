/*
 * Callback that launches find in page through the view's bound find-in-page feature.
 */
package org.mozilla.fenix.components.toolbar

class FindInPageAction(private val view: YouBrowserToolbarView) : () -> Unit {
    override fun invoke() {
        view.youFindInPageIntegration.withFeature(LaunchFindInPageAction)
    }
}
