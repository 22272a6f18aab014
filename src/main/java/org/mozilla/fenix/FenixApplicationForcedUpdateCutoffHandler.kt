/*
 * Parses a version string and, if it parses, publishes it as the forced-update cutoff; an
 * unparseable string leaves the previous value unchanged.
 */
package org.mozilla.fenix

import com.quavivan.browser.update.SemanticVersion

@Suppress("MagicNumber")
internal class ForcedUpdateCutoffHandler(private val application: FenixApplication) :
    (String) -> Unit by { fullVersion ->
        SemanticVersion.from(fullVersion)?.also {
            application.components.core.forcedUpdateCutoffVersion.value = it
        }
    }
