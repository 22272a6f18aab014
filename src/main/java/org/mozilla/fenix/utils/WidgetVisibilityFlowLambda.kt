package org.mozilla.fenix.utils

// Combines two visibility flags: the result is true only when both are true.
class WidgetVisibilityFlowLambda : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(first: Boolean, second: Boolean): Boolean {
        // Both operands are plain values, so evaluation order has no effect.
        return second && first
    }
}
