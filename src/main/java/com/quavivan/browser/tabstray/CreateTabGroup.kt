/*
 * Action that asks the tray store to create a user-made group, flagged private or normal; it
 * compares and prints like a data class over those two values.
 */
package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.TabGroup
import com.quavivan.browser.tabstray.data.UserGroup

class CreateTabGroup(tabGroup: UserGroup, val private: Boolean) : YouTabsTrayAction {
    val tabGroup: TabGroup = tabGroup

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateTabGroup) return false
        if (tabGroup != other.tabGroup) return false
        return this.private == other.private
    }

    /**
     * Combines both fields, so a group with hash 5 gives 156 when private and 155 otherwise.
     */
    override fun hashCode(): Int = tabGroup.hashCode() * 31 + (if (this.private) 1 else 0)

    override fun toString(): String = "CreateTabGroup(tabGroup=$tabGroup, private=${this.private})"
}
