package org.mozilla.fenix.tabstray

/**
 * The texts of the tray's empty pages: a title and a description for the normal and the private
 * page.
 */
data class TabsTrayStringProviders(
    val placeHolderNormalTitle: String,
    val placeHolderPrivateTitle: String,
    val placeHolderNormalDescription: String,
    val placeHolderPrivateDescription: String,
)
