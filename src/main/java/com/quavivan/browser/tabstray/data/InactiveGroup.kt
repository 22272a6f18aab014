/*
 * Holds a group of inactive tabs as (index, tab) pairs with an id. Two instances are equal only
 * when both the pair list and the id match, and hashCode mixes the same two fields.
 */
package com.quavivan.browser.tabstray.data

import kotlin.Pair

class InactiveGroup(
    override var groupedTabs: List<Pair<Int, Tab>>,
    override val id: String,
) : TabGroup(id, groupedTabs) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InactiveGroup) return false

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
        return "InactiveGroup(groupedTabs=$groupedTabs, id=$id)"
    }
}
