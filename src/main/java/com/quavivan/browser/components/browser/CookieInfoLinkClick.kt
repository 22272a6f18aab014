package com.quavivan.browser.components.browser

import androidx.compose.ui.text.AnnotatedString

/** Info text click handler: navigates when a "clickable" annotation is hit. */
class CookieInfoLinkClick(
    private val annotatedDescription: AnnotatedString,
    private val onNavigate: () -> Unit,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // With start and end both at offset, only "clickable" annotations covering that character
        // match; a click outside one does nothing, and several matches still navigate once.
        annotatedDescription.getStringAnnotations("clickable", offset, offset)
            .firstOrNull()
            ?.let {
                onNavigate()
            }
    }
}
