/*
 * Pairs a grid index with a drag offset as a value type whose equality, hash and text form all
 * depend on both fields.
 */
package dev.dalsaria.reorder

import androidx.compose.ui.geometry.Offset

class DraggableItemData(val gridIndex: Int, val offset: Offset) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is DraggableItemData -> false
            offset != other.offset -> false
            else -> gridIndex == other.gridIndex
        }
    }

    override fun hashCode(): Int {
        // Both fields feed the hash so equal instances get equal hashes. For example, offset hash
        // 10 and index 2 give 10*31+2 = 312.
        return offset.hashCode() * 31 + gridIndex
    }

    override fun toString(): String {
        return "DraggableItemData(offset=$offset, gridIndex=$gridIndex)"
    }
}
