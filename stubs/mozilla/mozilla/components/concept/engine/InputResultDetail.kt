// Stand-in for Mozilla Android Components concept-engine (mozilla.components.concept.engine): how a page handled a touch.
package mozilla.components.concept.engine

// [inputResult]: -1 not known yet, 0 not handled, 1 handled by the browser, 2 handled by the page.
// [scrollDirections]: bit 1 the page can scroll up (toward the top), bit 2 down (toward the bottom).
class InputResultDetail(
    val inputResult: Int = -1,
    val scrollDirections: Int = 0,
) {
    fun canScrollToTop(): Boolean = scrollDirections and 1 != 0

    fun canScrollToBottom(): Boolean = scrollDirections and 2 != 0
}
