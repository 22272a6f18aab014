/*
 * Holds a group of tabs the user formed, as (index, tab) pairs with an id, and equality and
 * hashCode use both fields.
 */
package com.quavivan.browser.tabstray.data

import java.util.UUID

class UserGroup(
    override var groupedTabs: List<Pair<Int, Tab>>,
    override val id: String,
) : TabGroup(id, groupedTabs) {

    /**
     * The id joins the current time in milliseconds with a random UUID, so two groups built here
     * from the same tabs are still unequal.
     */
    constructor(tabs: ArrayList<Pair<Int, Tab>>) : this(
        groupedTabs = tabs,
        id = "${System.currentTimeMillis()}${UUID.randomUUID()}"
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserGroup) return false

        if (groupedTabs != other.groupedTabs) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = groupedTabs.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserGroup(groupedTabs=$groupedTabs, id=$id)"
    }
}
