/*
 * Holds tabs grouped under a search query, as (index, tab) pairs with an id.
 */
package com.quavivan.browser.tabstray.data

class QueryGroup(
    override var groupedTabs: List<Pair<Int, Tab>>,
    val query: String,
    override val id: String,
) : TabGroup(id, groupedTabs) {

    /**
     * Equality needs the query, the pair list and the id all to match, and hashCode folds the same
     * three fields with factor 31 so equal groups hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryGroup) return false

        if (query != other.query) return false
        if (groupedTabs != other.groupedTabs) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = query.hashCode()
        result = 31 * result + groupedTabs.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "QueryGroup(query=$query, groupedTabs=$groupedTabs, id=$id)"
    }
}
