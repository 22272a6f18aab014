/*
 * Holds an item's size and offset, with value equality, hashing, offset subtraction and a debug
 * string that also reports the item's bounds.
 */
package dev.dalsaria.reorder

internal class ReorderableItemPositionData(
  val width: Int = 0,
  val height: Int = 0,
  val x: Float = 0f,
  val y: Float = 0f,
) {
  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is ReorderableItemPositionData -> false
    // Floats are compared with compareTo, so NaN equals NaN and 0f differs from -0f, which matches
    // the Float.hashCode used below.
    x.compareTo(other.x) != 0 -> false
    y.compareTo(other.y) != 0 -> false
    width != other.width -> false
    height != other.height -> false
    else -> true
  }
  
  override fun hashCode(): Int {
    var result = x.hashCode()
    result = 31 * result + y.hashCode()
    result = 31 * result + width
    result = 31 * result + height
    return result
  }
  
  /**
   * Keeps this item's size and subtracts only the offsets: (x=30, y=50) minus (x=10, y=20) gives
   * (x=20, y=30).
   */
  operator fun minus(
    other: ReorderableItemPositionData
  ) = ReorderableItemPositionData(
    width = width,
    height = height,
    x = x - other.x,
    y = y - other.y,
  )
  
  override fun toString(): String {
    val height = height
    val offsetY = y
    val width = width
    val offsetX = x
    // Bounds add size to offset, so y=10 with height=40 prints minY=10, maxY=50.
    return "DraggableItemPositionData=($offsetX, $offsetY)[w=$width, h=$height][minY=${offsetY}, maxY=${offsetY + height}, minX=${offsetX}, maxX=${offsetX + width}]"
  }
}
