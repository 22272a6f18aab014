package com.quavivan.chat.ui.component.plans

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

/**
 * Value type for info blocks in our plans page
 * @param icon The image resource
 * @param title The title text message
 * @param description The paragraph description text message
 */
data class PlansBulletPointData(
    val icon: DrawableResource,
    val title: StringResource,
    val description: StringResource,
)
