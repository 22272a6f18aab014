/*
 * Stores url, title, three colors and the useCoil flag, then forwards them to
 * QuickSettingsTitleRow when the instance is invoked as a composable.
 */
package com.quavivan.browser.components.browser

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class QuickSettingsTitleRowContent(
    private val modifier: Modifier,
    private val url: String,
    private val title: String,
    private val textColor: Color,
    private val backgroundColor: Color,
    private val borderColor: Color,
    private val useCoil: Boolean
) {
    @Composable
    operator fun invoke() {
        // The three Color arguments match only by position, so they must stay in the same order as
        // the parameters of QuickSettingsTitleRow.
        QuickSettingsTitleRow(
            modifier,
            url,
            title,
            textColor,
            backgroundColor,
            borderColor,
            useCoil
        )
    }
}
