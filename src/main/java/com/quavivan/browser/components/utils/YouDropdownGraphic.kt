package com.quavivan.browser.components.utils

import androidx.compose.runtime.Composable

/**
 * Define YouDropdownGraphic which implements YouDropdownItem to represent a dropdown item with a custom graphic
 * 定义YouDropdownGraphic，实现YouDropdownItem，表示带有自定义图形的下拉项
 *
 * @property content 提供一个函数，用于渲染下拉项的自定义图形内容 Provides a function to render the custom graphic content of the dropdown item
 */
class YouDropdownGraphic(
    private val content: @Composable ((Boolean, (Int) -> Unit, () -> Unit) -> Unit)
) : YouDropdownItem {

    @Composable
    override fun Content(selected: Boolean, onSelect: (Int) -> Unit, onDismiss: () -> Unit) {
        // All three arguments are forwarded unchanged. Only the supplied lambda decides how
        // selection and dismissal look and behave.
        content(selected, onSelect, onDismiss)
    }

    /**
     * Override equals method to compare instances of YouDropdownGraphic
     * 重写equals方法，用于比较YouDropdownGraphic实例
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YouDropdownGraphic) return false

        // A lambda compares by reference. Two graphics are equal only when they hold the very same
        // content instance, not merely lambdas with matching bodies.
        if (content != other.content) return false

        return true
    }

    /**
     * Override hashCode method to provide a hash code for YouDropdownGraphic instances
     * 重写hashCode方法，为YouDropdownGraphic实例提供哈希值
     */
    override fun hashCode(): Int {
        // This hashes only content, matching equals, which also compares nothing else.
        return content.hashCode()
    }

    /**
     * Override toString method to provide a string representation of YouDropdownGraphic instances
     * 重写toString方法，为YouDropdownGraphic实例提供字符串表示
     */
    override fun toString(): String {
        return "YouDropdownGraphic(content=$content)"
    }
}
