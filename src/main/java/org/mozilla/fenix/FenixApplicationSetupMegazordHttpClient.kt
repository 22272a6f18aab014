package org.mozilla.fenix

import mozilla.appservices.httpconfig.RustHttpConfig

/**
 * Set up the mozilla.appservices.httpconfig client.
 */
internal fun FenixApplication.setupMegazordHttpClient() {
    // Passed lazily, so the core client is built only when the HTTP config first asks for it.
    RustHttpConfig.setClient(lazy { components.core.client })
}
