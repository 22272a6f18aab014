/*
 * Holds optional text and source fields for an add-on suggestion, defaulting to null or false.
 */
package com.quavivan.browser.components.home.addons

data class AddonSuggestionViewModel(
    val category: String? = null,
    val title: String? = null,
    val description: String? = null,
    val isOnboarding: Boolean = false,
    val localJson: String? = null
)
