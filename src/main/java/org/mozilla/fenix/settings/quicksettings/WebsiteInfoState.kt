package org.mozilla.fenix.settings.quicksettings

/**
 * What the site-info sheet shows of the current page: its URL and title, whether the connection
 * is secure ([websiteSecurityUiValues]: 1 secure, 2 insecure, as WebsiteSecurityUiValues) and the
 * certificate's issuer.
 */
data class WebsiteInfoState(
    val websiteUrl: String,
    val websiteTitle: String,
    val websiteSecurityUiValues: Int,
    val certificateName: String,
)
