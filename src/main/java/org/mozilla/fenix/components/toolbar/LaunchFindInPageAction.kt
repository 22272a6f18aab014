/*
 * Stateless callback, kept as a single shared object, that launches the find-in-page feature
 * passed to it.
 */
package org.mozilla.fenix.components.toolbar

import org.mozilla.fenix.components.YouFindInPageIntegration

internal object LaunchFindInPageAction : (YouFindInPageIntegration) -> Unit {
    override fun invoke(feature: YouFindInPageIntegration) {
        feature.launch()
    }
}
