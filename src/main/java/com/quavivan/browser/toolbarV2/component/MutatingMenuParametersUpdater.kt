/*
 * Builds a new parameters object that copies seven fields from the given one and takes its
 * remaining flag from the caller.
 */
package com.quavivan.browser.toolbarV2.component

/**
 * Returns a copy of [BrowserMenu.MutatingMenuParameters] whose last flag is replaced by [updated].
 */
internal class MutatingMenuParametersUpdater {
    suspend operator fun invoke(
        parameters: BrowserMenu.MutatingMenuParameters,
        updated: Boolean
    ): BrowserMenu.MutatingMenuParameters {
        // The final argument is passed by position after the named ones, so it binds to the
        // parameter that follows isUrlPinned. Reordering the constructor would change which flag
        // it sets.
        return BrowserMenu.MutatingMenuParameters(
            readerModeAvailable = parameters.readerModeAvailable,
            readerModeEnabled = parameters.readerModeEnabled,
            openInAppAvailable = parameters.openInAppAvailable,
            canInstall = parameters.canInstall,
            canAddToHome = parameters.canAddToHome,
            addons = parameters.addons,
            isUrlPinned = parameters.isUrlPinned,
            updated

        )
    }
}
