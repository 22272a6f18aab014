package app.ui.model

import app.graphics.Icon
import app.helpers.BannerMessage
import k8.a_2

/**
 * tint stays false unless a caller passes it, and onClick must be named.
 */
data class VectorIcon(
    override val label: BannerMessage,
    val icon: Icon,
    val tint: Boolean = false,
    override val onClick: a_2
) : ActionItemBase
