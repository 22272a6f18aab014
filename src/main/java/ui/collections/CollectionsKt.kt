/*
 * One-line wrappers over Kotlin standard collection functions, merged into the CollectionsKt
 * facade shared with other files of that name. They cover conversion to primitive arrays and sets,
 * addAll/removeAll, binary search, distinct, drop, set and list arithmetic, joining, min/max,
 * shuffle, sort, sum and take. a, b, r, s, t and u change their argument, and the others return a
 * new collection or value. In the mask variants, each bit substitutes a standard default for one
 * argument.
 */
@file:JvmName("CollectionsKt")
@file:JvmMultifileClass

package ui.collections

import kotlin.jvm.internal.Lambda

fun A(list: List<Float>): FloatArray = list.toFloatArray()

fun B(list: ArrayList<Any?>): HashSet<Any?> = list.toHashSet()

fun C(list: List<Int>): IntArray = list.toIntArray()

fun D(list: List<Long>): LongArray = list.toLongArray()

/**
 * Pairs take other first, so each pair is (other[i], list[i]); the result is as long as the
 * shorter list.
 */
fun E(list: ArrayList<Any?>, other: List<Any?>): List<Pair<Any?, Any?>> = other.zip(list)

fun a(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.addAll(elements)
}

fun b(collection: MutableCollection<Any?>, elements: Array<Any?>) {
    collection.addAll(elements)
}

/**
 * Searches [0, toIndex) with a comparison that returns 0 at the target, so the list must be
 * ordered to match. A miss gives -(insertion point) - 1.
 */
fun c(list: List<Any?>, toIndex: Int, comparison: (Any?) -> Int): Int = list.binarySearch(0, toIndex, comparison)

fun <T : Comparable<T>> d(list: List<T?>, element: T?): Int = list.binarySearch(element)

/**
 * A Collection reports its size; any other iterable gets 10, a guess and not a count.
 */
fun e(iterable: Iterable<*>): Int = if (iterable is Collection<*>) iterable.size else 10

fun f(list: ArrayList<Any?>): List<Any?> = list.distinct()

/**
 * An empty list gives an empty list here and in h.
 */
fun g(list: List<Any?>): List<Any?> = list.drop(1)

fun h(list: List<Any?>): List<Any?> = list.dropLast(1)

fun i(iterable: Iterable<Any?>, element: Any?): Int = iterable.indexOf(element)

fun j(list: List<Any?>, other: List<Any?>): Set<Any?> = list.intersect(other)

/**
 * Bits 2, 4 and 64 default the separator, prefix and transform. No postfix is passed, so the
 * standard empty one is used. Returns the same builder.
 */
fun k(list: List<Any?>, builder: StringBuilder, separator: String?, prefix: String?, transform: ((Any?) -> CharSequence)?, mask: Int): Appendable =
    // mask bits mark the arguments that take their default values
    list.joinTo(
        builder,
        separator = if ((mask and 2) != 0) ", " else separator!!,
        prefix = if ((mask and 4) != 0) "" else prefix!!,
        transform = if ((mask and 64) != 0) null else transform,
    )

/**
 * Bits 1, 2, 4 and 32 default the separator, prefix, postfix and transform.
 */
fun l(iterable: Iterable<Any?>, separator: CharSequence?, prefix: String?, postfix: String?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
    // mask bits mark the arguments that take their default values
    iterable.joinToString(
        separator = if ((mask and 1) != 0) ", " else separator!!,
        prefix = if ((mask and 2) != 0) "" else prefix!!,
        postfix = if ((mask and 4) != 0) "" else postfix!!,
        transform = if ((mask and 32) != 0) null else transform,
    )

/**
 * An empty list gives null, as in n.
 */
fun <T : Comparable<T>> m(list: List<T>): T? = list.maxOrNull()

fun <T : Comparable<T>> n(list: ArrayList<T>): T? = list.minOrNull()

fun o(list: List<Any?>, elements: List<Any?>): List<Any?> = list.minus(elements)

/**
 * Removes elements equal to the lambda object itself, not the elements it would match.
 */
fun p(list: List<Any?>, lambda: Lambda<*>): List<Any?> = list.minus(lambda)

fun q(first: Collection<Any?>, second: Collection<Any?>): List<Any?> = first.plus(second)

fun r(iterable: MutableIterable<Any?>, predicate: (Any?) -> Boolean) {
    iterable.removeAll(predicate)
}

fun s(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.removeAll(elements)
}

fun t(list: MutableList<Any?>, predicate: (Any?) -> Boolean) {
    list.removeAll(predicate)
}

/**
 * Removes and returns the first element, or null on an empty list.
 */
fun u(list: ArrayList<Any?>): Any? = list.removeFirstOrNull()

/**
 * Returns a new list in random order, so the order can differ between calls.
 */
fun v(list: List<Any?>): List<Any?> = list.shuffled()

fun w(list: List<Any?>, comparator: Comparator<Any?>): List<Any?> = list.sortedWith(comparator)

fun x(list: ArrayList<Float>): Float = list.sum()

/**
 * A count larger than the size returns all elements, and a negative count throws
 * IllegalArgumentException.
 */
fun y(count: Int, collection: Collection<Any?>): List<Any?> = collection.take(count)

fun z(list: List<Boolean>): BooleanArray = list.toBooleanArray()
