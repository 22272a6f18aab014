package com.quavivan.browser.youapps

/**
 * One app as the home card shows it: its title and URL resolved, its icon.
 */
data class App(
    val title: String,
    val url: String,
    val icon: Int,
    val openInModalByDefault: Boolean,
)
