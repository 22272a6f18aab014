package com.quavivan.browser.components.utils

import androidx.compose.runtime.Composable

/**
 * 定义一个下拉菜单项的接口，允许不同类型的下拉项实现自定义的内容和行为。
 * Defines an interface for dropdown menu items, allowing for custom content and behavior
 * for different types of dropdown items.
 */
interface YouDropdownItem {

    /**
     * 渲染下拉菜单项的内容的复合函数。
     * Composable function that renders the content of the dropdown menu item.
     *
     * @param selected 当前项是否为选中状态。Whether the current item is selected.
     * @param onSelect 当用户选择一个选项时调用的回调，传递选择的索引。Callback for when the user selects an item, passing the index of the selected item.
     * @param onDismiss 用于关闭菜单的回调。Callback for dismissing the menu.
     */
    @Composable
    fun Content(selected: Boolean, onSelect: (Int) -> Unit, onDismiss: () -> Unit)
}
