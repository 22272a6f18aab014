/*
 * Builds and shows a fresh popup on each run with the expanded state true, and otherwise dismisses
 * the one held in the shared reference. The content is a composable lambda around DropdownContent,
 * hosted in a ComposeView inside a FrameLayout that carries the lifecycle and saved-state owners.
 * A popup window sits outside the activity's view hierarchy, so without these owners the
 * ComposeView would find none. Touch bounds come from the anchor's packed offset and size, read
 * once per run. The new popup is written back into the shared reference only after it is shown,
 * and both the dismiss branch and the disposable effect act on that stored value.
 */
package com.quavivan.browser.components.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner
import kotlin.ranges.IntRange
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Effect body of the rounded dropdown: while expanded, shows the dropdown content in a
 * popup below the anchor view; otherwise dismisses the current popup.
 */
internal class PopupShowLambda(
    private val popup: Ref.ObjectRef<PopupWindow>,
    private val context: Context,
    private val anchorView: View,
    private val offset: Ref.LongRef,
    private val yOffsetPx: Int,
    private val size: Ref.LongRef,
    private val lifecycleOwner: LifecycleOwner,
    private val savedStateRegistryOwner: SavedStateRegistryOwner,
    private val expanded: MutableState<Boolean>,
    private val focusRequester: FocusRequester,
    private val maxWidth: Float,
    private val maxHeight: Float,
    private val itemHeight: Float,
    private val dropdownListMargin: Float,
    private val elevation: Float,
    private val shape: RoundedCornerShape,
    private val backgroundColor: Long,
    private val borderColor: Long,
    private val filteredItems: MutableState<List<Pair<Any?, Int>>>,
    private val itemToString: (Any?) -> String,
    private val itemKey: (Any?) -> Any?,
    private val onSelect: (Int) -> Unit,
    private val dirty: Int,
    private val dirty1: Int,
    private val dirty2: Int,
    private val dirty3: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both branches use the same popup reference, so the false branch dismisses whatever the
        // last true run stored.
        if (expanded.value) {
            // Handlers passed to the touch interceptor
            val focusHandler = DropdownKeyHandler(focusRequester)
            // One handler holds the expanded state and is shared by the touch interceptor and the
            // dismiss listener, so both routes update the same state.
            val dismissalHandler = DropdownDismissHandler(expanded)

            // Build dropdown content composable
            val dropdownContent = composableLambdaInstance(
                1520668374, // Composition key of the dropdown content
                true,
                DropdownContent(
                    maxWidth,
                    maxHeight,
                    itemHeight,
                    dropdownListMargin,
                    elevation,
                    shape,
                    backgroundColor,
                    borderColor,
                    filteredItems,
                    itemToString,
                    itemKey,
                    onSelect,
                    dirty,
                    dirty1,
                    dirty2,
                    dirty3,
                    popup,
                    expanded
                )
            )

            // Compose view hosting the dropdown content
            val contentView = ComposeView(context).apply {
                // The lambda instance is cast to the function type setContent takes, and the
                // unchecked-cast warning is suppressed.
                @Suppress("UNCHECKED_CAST")
                setContent(dropdownContent as @Composable () -> Unit)
            }

            // Wrap in a FrameLayout carrying the lifecycle and saved state owners
            val container = FrameLayout(context).apply {
                id = android.R.id.content
                // The owners are set on the container, which is the popup's root view, so the
                // nested ComposeView finds them by walking up its parents.
                ViewTreeLifecycleOwner.set(this, lifecycleOwner)
                ViewTreeSavedStateRegistryOwner.set(this, savedStateRegistryOwner)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                addView(contentView)
            }

            // Calculate touch bounds for event interception.
            // Offset and size are packed: x / width in the high 32 bits, y / height in the low 32 bits.
            val offsetX = (offset.element shr 32).toInt()
            // toInt keeps the low 32 bits. For an offset of 0x00000064000000C8, offsetX is 100 and
            // offsetY is 200.
            val offsetY = offset.element.toInt()
            // IntRange is inclusive. A width of 300 at x 100 gives 100..400, so the anchor's far
            // edge pixel counts as inside.
            val anchorWidthRange = IntRange(
                offsetX,
                (size.element shr 32).toInt() + offsetX
            )
            val anchorHeightRange = IntRange(
                offsetY,
                size.element.toInt() + offsetY
            )

            // Create and configure popup window
            PopupWindow(
                container,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // With the popup not focusable, focus and key input stay with the anchor's window.
                // Outside touches are still reported to the popup, where the interceptor checks
                // them against the anchor ranges.
                inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
                isOutsideTouchable = true
                isFocusable = false
                // The interceptor gets the popup itself along with both handlers.
                setTouchInterceptor(
                    DropdownTouchInterceptor(
                        anchorWidthRange,
                        anchorHeightRange,
                        focusHandler,
                        this,
                        dismissalHandler
                    )
                )
                // Any dismissal, including the dismiss call in the else branch, goes through the
                // handler that holds the expanded state.
                setOnDismissListener(DropdownDismissListener(dismissalHandler))
            }.also { createdPopup ->
                // Position and show the popup
                PopupWindowCompat.showAsDropDown(
                    createdPopup,
                    anchorView,
                    offsetX,
                    yOffsetPx,
                    Gravity.NO_GRAVITY
                )
                // The popup is stored only after it has been shown.
                popup.element = createdPopup
            }
        } else {
            // Dismiss popup if expanded is false and popup exists
            popup.element?.dismiss()
        }
    }
}
