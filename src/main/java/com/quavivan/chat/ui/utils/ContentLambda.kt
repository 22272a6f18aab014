/*
 * Dispatches each invocation to one of three builders chosen by kind, casting target and argument
 * to the types that builder expects; any kind other than 0 or 1 adds lazy-list items.
 */
package com.quavivan.chat.ui.utils

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import markdown.MarkdownItem

/** Lambda shared by several content builders; [kind] selects which one runs. */
class ContentLambda(
    val target: Any?,
    val factor: Float,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> applyFactor(target as i0.r_2, factor, arg as f0.d_2)
        1 -> applyFactorToContent(target as i0.r_2, factor, arg as k0.d_2)
        else -> {
            val scope = arg as LazyListScope
            val elements = target as List<*>
            // Keys come from identity hashes, so equal but distinct elements still get separate
            // keys.
            scope.items(elements, key = { element -> System.identityHashCode(element) }) { element ->
                MarkdownItem(element, elements, factor)
            }
            Unit
        }
    }
}
