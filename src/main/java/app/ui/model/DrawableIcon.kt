package app.ui.model

import app.helpers.BannerIcon
import app.helpers.BannerMessage
import k8.a_2

/**
 * Action item drawn with a BannerIcon. Label and onClick come from ActionItemBase.
 */
data class DrawableIcon(
    override val label: BannerMessage,
    val icon: BannerIcon,
    override val onClick: a_2
) : ActionItemBase
