/*
 * Supplies two fixed row-content lambdas, each drawing one action label from string resources in
 * the theme's emphasized5 style at a 16 sp line height.
 */
package com.quavivan.chat.ui.component.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.quavivan.chat.ui.theme.getTheme
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.review_prompt_primary_action
import resources.review_prompt_secondary_action

internal object ComposableSingletonsYouReviewPrompt {
    /**
     * The RowScope receiver fits a Row-based content slot such as a material Button's; this is the
     * primary label, colored for text on primary.
     */
    val lambda1: @Composable RowScope.() -> Unit = { ->
        Text(
            text = stringResource(Res.string.review_prompt_primary_action),
            color = com.quavivan.chat.ui.theme.getTheme().oldColors.textOnPrimary,
            style = com.quavivan.chat.ui.theme.getTheme().oldType.emphasized5,
            lineHeight = 16.sp,
        )
    }

    /**
     * Matches lambda1 except for the secondary string and the backgroundQuaternary color.
     */
    val lambda2: @Composable RowScope.() -> Unit = { ->
        Text(
            text = stringResource(Res.string.review_prompt_secondary_action),
            color = com.quavivan.chat.ui.theme.getTheme().oldColors.backgroundQuaternary,
            style = com.quavivan.chat.ui.theme.getTheme().oldType.emphasized5,
            lineHeight = 16.sp,
        )
    }
}
