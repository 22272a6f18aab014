package colors

/** A per-thread scratch array for colour conversions to CIE XYZ (three values). */
object XyzScratchBuffer {
    val tempArray = ThreadLocal<DoubleArray>()
}
