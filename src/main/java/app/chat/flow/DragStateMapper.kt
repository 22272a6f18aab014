/*
 * Builds the content transform for each change between back-stack entries. The three selectors
 * supply enter, exit and size, and a per-key z-index is kept in the shared offsets map. Each
 * target key takes its origin's z-index plus one, or minus one when either reverse flag is set, so
 * entries stay layered. A transition from an entry that is not on the back stack gets no
 * animation.
 */
package app.chat.flow

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class DragStateMapper(
    private val offsets: MutableMap<String, Float>,
    private val reverseState: Navigator,
    private val firstSelector: (AnimatedContentTransitionScope<BackStackEntry>) -> EnterTransition,
    private val secondSelector: (AnimatedContentTransitionScope<BackStackEntry>) -> ExitTransition,
    private val thirdSelector: (AnimatedContentTransitionScope<BackStackEntry>) -> SizeTransform?,
    private val backStack: State<List<BackStackEntry>>,
    private val reverse: MutableState<Boolean>,
) : (AnimatedContentTransitionScope<BackStackEntry>) -> ContentTransform {
    override fun invoke(input: AnimatedContentTransitionScope<BackStackEntry>): ContentTransform {
        return if (input.initialState !in backStack.value) {
            EnterTransition.None togetherWith ExitTransition.None
        } else {
            val key = input.initialState.key
            // A key not yet in the map starts at 0. So the first push gives its target 1, and a
            // reversed change from there gives 0.
            var offset = offsets.getOrPut(key) { 0f }
            if (input.targetState.key != input.initialState.key) {
                offset += if (reverseState.reversed.value || reverse.value) {
                    -1f
                } else {
                    1f
                }
            }
            offsets[input.targetState.key] = offset
            ContentTransform(
                firstSelector(input),
                secondSelector(input),
                offset,
                thirdSelector(input),
            )
        }
    }
}
