/*
 * Maps a tapped character offset to a link callback: the first "URL" annotation covering that
 * offset supplies the string, and nothing happens if none covers it.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.ui.text.AnnotatedString

class TweetCardLinkClick(
    private val text: AnnotatedString,
    private val onLinkClicked: (String) -> Unit
) : ((Int) -> Unit) {

    override fun invoke(it: Int) {
        text.getStringAnnotations(
            tag = "URL",
            start = it,
            end = it
        )
            .firstOrNull()?.let { annotation ->
                onLinkClicked(annotation.item)
            }
    }
}
