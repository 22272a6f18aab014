package com.quavivan.browser.components.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.interFont

/**
 * YouDropdownIconMenuItem is a composable function that defines the menu item within a dropdown
 * Each menu item can optionally have an icon and text, and responds to click actions
 * YouDropdownIconMenuItem是一个可组合函数，用于定义下拉菜单中的菜单项
 * 每个菜单项可选包含图标和文本，并响应点击操作
 *
 * @param text 菜单项的文本资源ID，可选 The resource ID of the text for the menu item, optional
 * @param textString 菜单项的文本内容，作为替代方案，默认为空字符串 The text content of the menu item, an alternative, defaults to an empty string
 * @param icon 菜单项的图标资源ID，可选 The resource ID of the icon for the menu item, optional
 * @param onClick 点击菜单项时的回调 Callback when the menu item is clicked
 */
@Composable
fun YouDropdownIconMenuItem(
    text: Int? = null,
    textString: String = "",
    icon: Int? = null,
    onClick: () -> Unit
) {
    // 根据是否提供文本ID，确定显示的文本内容
    // Determine the text content to display based on whether a text ID is provided
    val text = text?.let { stringResource(id = it) } ?: textString

    // 定义菜单项的尺寸和间距
    // Define the size and spacing for the menu item
    val containerWidth = dimensionResource(R.dimen.you_tab_tray_menu_item_width)
    // The row is fixed to exactly this width and height. A label too long for it is cut to one
    // line with an ellipsis rather than enlarging the item.
    val containerHeight = dimensionResource(R.dimen.you_tab_tray_menu_item_height)
    // This margin is used twice: as the icon's start padding and as the text's horizontal padding.
    // Without an icon the text starts this far from the edge; with one it sits this far after the
    // icon.
    val iconStartMargin = dimensionResource(R.dimen.you_tab_tray_menu_item_margin)
    // Every icon is drawn at this size, whatever the loaded resource's own dimensions.
    val iconSize = dimensionResource(R.dimen.you_tab_tray_menu_item_icon_size)

    // 使用Coil库加载图标，如果提供了图标资源ID
    // Load the icon using Coil library, if an icon resource ID is provided
    val painter = icon?.let { rememberAsyncImagePainter(model = it) }

    // 从资源获取颜色
    // Get colors from resources
    val containerBackgroundColor = colorResource(id = R.color.fx_mobile_layer_color_2)
    val containerOnBackgroundColor = colorResource(id = R.color.you_text_primary)
    val iconTintColor = colorResource(id = R.color.you_icon_primary)

    // 菜单项布局
    // Menu item layout
    Row(
        modifier = Modifier
            .size(containerWidth, containerHeight)
            .background(color = containerBackgroundColor)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 如果提供了图标，显示图标
        // If an icon is provided, display it
        painter?.let {
            // The image is drawn only when an icon id was given. SrcAtop paints iconTintColor over
            // the icon's opaque pixels and leaves transparent ones clear, so the resource's own
            // colours never show.
            Image(
                modifier = Modifier
                    .padding(start = iconStartMargin)
                    .size(iconSize),
                painter = it,
                contentDescription = "$text icon",
                // Tint the icon with the primary icon color
                colorFilter = ColorFilter.tint(iconTintColor, BlendMode.SrcAtop)
            )
        }

        // 显示菜单项文本
        // Display the menu item text
        Text(
            modifier = Modifier
                .padding(horizontal = iconStartMargin),
            text = text,
            color = containerOnBackgroundColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = interFont,
            letterSpacing = (-0.02).em,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
