package com.quavivan.browser.components.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * 参数：
 * @param text 下拉菜单项显示的文本资源ID。
 * @param icon 可选的图标资源ID。
 * @param onClick 点击下拉菜单项时执行的函数。
 *
 * Parameters:
 * @param text Resource ID for the text displayed in the dropdown item.
 * @param icon Optional resource ID for the icon.
 * @param onClick Function to be executed when the dropdown item is clicked.
 */
data class YouDropdownItemData(
    override val text: Int,
    override val icon: Int?,
    // 下拉菜单项的图标与边缘之间的内边距（可选）。
    // Optional padding between the icon and the edges in the dropdown item.
    override val iconPadding: Pair<Dp, Dp>? = null,
    override val onClick: (Context, (Int) -> Unit) -> Unit,
    // 可复合的自定义内容，用于代替标准文本项（可选）。
    // Optional composable content to replace the standard text item.
    override val content: (@Composable () -> Unit)? = null
) : IYouDropdownItemData {
    /**
     * An item with the text [text], the icon [imageResource] and [onClick], without icon padding
     * or custom content.
     */
    constructor(
        text: Int,
        imageResource: Int?,
        onClick: (Context, (Int) -> Unit) -> Unit,
    ) : this(text, imageResource, null, onClick)
}
