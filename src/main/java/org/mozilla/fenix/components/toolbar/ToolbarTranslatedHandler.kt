/*
 * Reacts to each toolbar animator update by fitting the engine view around the toolbars. With a
 * fixed top toolbar or with the dynamic toolbar off, it sets the engine parent's margins to the
 * toolbar heights. Otherwise it clips the engine content and shifts its parent by the toolbars'
 * current offsets. Updates are ignored while the view is disabled.
 */
package org.mozilla.fenix.components.toolbar

import androidx.compose.ui.unit.Density
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.quavivan.browser.toolbarV2.animation.ToolbarAnimator
import kotlin.math.roundToInt

class ToolbarTranslatedHandler(private val view: YouBrowserToolbarView) :
    (ToolbarAnimator.ToolbarData) -> Unit {
    override fun invoke(data: ToolbarAnimator.ToolbarData) {
        if (view.disabled) {
            return
        }

        val context = view.engineViewParent.context
        val density = Density(context)
        val verticalClipping: Int
        val engineTranslationY: Float

        // Here, the margins are recomputed from the model's heights on every update, and no
        // clipping or translation is applied.
        if (view.settings.shouldUseFixedTopToolbar || !view.settings.isDynamicToolbarEnabled) {
            with(view.engineViewParent.layoutParams as CoordinatorLayout.LayoutParams) {
                topMargin = view.toolbarModel.getPxHeight(context, ToolbarPosition.TOP)
                bottomMargin = view.toolbarModel.getPxHeight(context, ToolbarPosition.BOTTOM)
                view.engineViewParent.layoutParams = this
            }
        } else {
            // The bottom toolbar's height, converted from dp to px, is the maximum that the engine
            // is told the dynamic toolbar can take.
            val toolbarHeight = with(density) { data.bottomHeight.roundToPx() }

            when (view.components.settings.toolbarPosition) {
                ToolbarPosition.BOTTOM -> {
                    // The bottom offset is negated and floored at minus the toolbar height. With a
                    // height of 56 px, an offset of 40.6 gives -41, and an offset of 80 gives -56.
                    verticalClipping =
                        (-data.bottomOffset.roundToInt())
                            .coerceAtLeast(-toolbarHeight)
                    engineTranslationY = 0f
                }

                ToolbarPosition.TOP -> {
                    val topToolbarHeight = with(density) { data.topHeight.roundToPx() }
                    // For example, with a top height of 56 px and a top offset of -20,
                    // translationY is 36, the engine moves down 36, and with a bottom offset of 0
                    // the clipping is 36. With a top offset of -80 both become -24, still above
                    // the -56 floor.
                    val translationY = topToolbarHeight + data.topOffset
                    verticalClipping =
                        ((-data.bottomOffset.roundToInt()) + translationY.roundToInt())
                            .coerceAtLeast(-topToolbarHeight)
                    engineTranslationY = translationY.coerceAtLeast(-topToolbarHeight.toFloat())
                }
            }

            // The max height is sent only when it changes. The cache starts at 0, so the first
            // non-zero height is always sent.
            if (view.lastDynamicToolbarMaxHeight != toolbarHeight) {
                view.engineView.setDynamicToolbarMaxHeight(toolbarHeight)
                view.lastDynamicToolbarMaxHeight = toolbarHeight
            }

            view.engineView.setVerticalClipping(verticalClipping)
            view.engineViewParent.translationY = engineTranslationY
        }
    }
}
