/*
 * Pairs a link's display text with the action run when it is tapped.
 */
package com.quavivan.chat.ui.component.feedback

data class BannerLink(
    val text: String,
    val onClick: () -> Unit
)
