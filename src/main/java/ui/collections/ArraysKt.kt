/*
 * One-line wrappers over Kotlin standard array functions: binary search, copyInto for each
 * primitive type, fill, joinTo/joinToString and partial sorts. JvmMultifileClass merges them into
 * the ArraysKt facade with the other files of that name. Some copies fix arguments: d and k start
 * at source index 0, h writes at destination offset 0, and i copies the first six floats. In the
 * mask variants, each set bit replaces one argument with the standard default.
 */
@file:JvmName("ArraysKt")
@file:JvmMultifileClass

package ui.collections

/**
 * The array must be sorted ascending. A miss returns -(insertion point) - 1; for example, 2.5 in
 * [1, 2, 3] gives -3.
 */
fun a(array: FloatArray, element: Float): Int = array.binarySearch(element)

/**
 * copyInto throws IndexOutOfBoundsException when the range exceeds the source or the destination
 * has no room for it.
 */
fun b(source: ByteArray, destination: ByteArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun c(source: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun d(source: FloatArray, destination: FloatArray, endIndex: Int) {
    source.copyInto(destination, 0, 0, endIndex)
}

fun e(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun f(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun g(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun h(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

fun i(source: FloatArray, destination: FloatArray) {
    // The source needs at least 6 elements, and the destination needs room for 6.
    source.copyInto(destination, endIndex = 6)
}

/**
 * Bit 2 resets destinationOffset to 0, and bit 8 copies the whole source; for example, mask 10
 * copies everything to the start.
 */
fun j(source: IntArray, destination: IntArray, destinationOffset: Int, endIndex: Int, mask: Int) {
    // mask bits mark the arguments that take their default values
    source.copyInto(
        destination,
        if ((mask and 2) != 0) 0 else destinationOffset,
        0,
        if ((mask and 8) != 0) source.size else endIndex,
    )
}

/**
 * Only bit 8 is read; it replaces endIndex with the source size. Returns the destination.
 */
fun k(source: Array<Any?>, destination: Array<Any?>, endIndex: Int, mask: Int): Array<Any?> =
    // mask bits mark the arguments that take their default values
    source.copyInto(destination, 0, 0, if ((mask and 8) != 0) source.size else endIndex)

fun l(array: Array<Any?>, value: Any?, fromIndex: Int, toIndex: Int) {
    array.fill(value, fromIndex, toIndex)
}

fun m(array: IntArray, value: Int) {
    array.fill(value)
}

fun n(array: LongArray) {
    // Every element gets the same fixed constant.
    array.fill(-9187201950435737472L)
}

fun o(array: Array<Any?>, value: Any?) {
    array.fill(value)
}

fun p(array: Array<Any?>, builder: StringBuilder, transform: (Any?) -> CharSequence) {
    // Uses the default ", " separator, so [a, b] is appended as <a, b>.
    array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

/**
 * Bits 1, 2, 4 and 32 default the separator, prefix, postfix and transform.
 */
fun q(array: Array<Any?>, separator: String?, prefix: String?, postfix: String?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
    // mask bits mark the arguments that take their default values
    array.joinToString(
        separator = if ((mask and 1) != 0) ", " else separator!!,
        prefix = if ((mask and 2) != 0) "" else prefix!!,
        postfix = if ((mask and 4) != 0) "" else postfix!!,
        transform = if ((mask and 32) != 0) null else transform,
    )

/**
 * The set is cast to Any?, so it is added as one extra element and not spread: a 2-element array
 * gives 3 elements with the set last.
 */
fun r(set: Set<*>, array: Array<Any?>): Array<Any?> = array.plus(set as Any?)

fun s(array: IntArray, toIndex: Int) {
    // Sorts only [0, toIndex); later elements keep their order.
    array.sort(0, toIndex)
}

fun t(array: Array<Any?>, comparator: Comparator<Any?>, toIndex: Int) {
    // Sorts only [0, toIndex) with the comparator.
    array.sortWith(comparator, 0, toIndex)
}
