package org.mozilla.fenix.selection

/**
 * Something that knows which items are selected, e.g. the adapter of a list in multiselect mode.
 */
interface SelectionHolder<T> {
    val selectedItems: Set<T>
}
