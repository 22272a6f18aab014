package com.quavivan.browser.tabstray.data

sealed class TabGroup(
    override val id: String,
    open var groupedTabs: List<Pair<Int, Tab>>,
) : TabTrayItem() {

    /**
     * The group's position is its lowest tab index. This throws NoSuchElementException when
     * groupedTabs is empty.
     */
    val index: Int
        get() = groupedTabs.minOf { it.first }

    val size: Int
        get() = groupedTabs.size

    val tabIds: ArrayList<String>
        get() = groupedTabs.mapTo(ArrayList(groupedTabs.size)) { it.second.id }

    /**
     * Keeps only this group's tabs and renumbers them by their position in using, in using's
     * order. For example, group {b, d} with using [a, b, c, d] gives [(1, b), (3, d)].
     */
    fun reindexTabs(using: List<Pair<Int, Tab>>) {
        val newIds = tabIds.toHashSet()
        groupedTabs = using.withIndex()
            .filter { it.value.second.id in newIds }
            .map { it.index to it.value.second }
    }

    // This group's kind and id with [tabs] added.
    fun addTabs(tabs: List<Pair<Int, Tab>>): TabGroup = getSubclass(this, groupedTabs + tabs)

    // This group's kind and id without the tabs of [ids]; null once no tab is left.
    fun removeTabs(ids: List<String>): TabGroup? =
        groupedTabs.filter { it.second.id !in ids }.takeIf { it.isNotEmpty() }?.let { getSubclass(this, it) }

    companion object {
        // Builds a group of the same kind and id holding the given tabs.
        private fun getSubclass(group: TabGroup, list: List<Pair<Int, Tab>>): TabGroup = when (group) {
            is InactiveGroup -> InactiveGroup(list, group.id)
            is UserGroup -> UserGroup(list, group.id)
            is QueryGroup -> QueryGroup(list, group.query, group.id)
        }
    }
}
