// Stand-in for Mozilla Android Components feature-tab-collections (mozilla.components.feature.tab.collections): a named collection of saved tabs.
package mozilla.components.feature.tab.collections

// A named, saved group of tabs.
interface TabCollection {
    val id: Long
    val title: String
    val tabs: List<Tab>
}

// One saved tab of a collection.
interface Tab {
    val id: Long
    val url: String
    val title: String
}
