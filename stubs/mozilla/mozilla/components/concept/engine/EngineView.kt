// Stand-in for Mozilla Android Components concept-engine (mozilla.components.concept.engine): the view a page is rendered into.
package mozilla.components.concept.engine

// The view that shows a page. The renderer stand-in draws nothing; it keeps what it is told.
interface EngineView {
    // How the page handled the last touch, and where it can still scroll.
    val inputResultDetail: InputResultDetail

    // The largest height the dynamic toolbar takes, so the page can lay out around it.
    fun setDynamicToolbarMaxHeight(height: Int)

    // How many px of the page's bottom are covered (negative: of its top).
    fun setVerticalClipping(clippingHeight: Int)
}
