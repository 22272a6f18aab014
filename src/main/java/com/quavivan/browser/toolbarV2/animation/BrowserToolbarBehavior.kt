/*
 * Links a Compose toolbar's show/hide animation to vertical nested scrolling of the engine view
 * inside a CoordinatorLayout. onLayoutChild records the toolbar and engine view, and the touch and
 * nested-scroll callbacks do nothing until it has run. Raw touch events go to a gesture detector
 * whose callbacks translate or snap the toolbar. onStartNestedScroll decides whether a scroll
 * drives the toolbar, and onStopNestedScroll settles it fully expanded or collapsed. Every
 * animator call is launched as a coroutine in the given scope.
 */
package com.quavivan.browser.toolbarV2.animation

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import com.quavivan.browser.toolbar.behavior.BrowserGestureDetector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mozilla.components.concept.engine.EngineView
import mozilla.components.support.ktx.android.view.findViewInHierarchy
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.components.toolbar.ToolbarPosition

/**
 * A [CoordinatorLayout.Behavior] implementation to be used when attaching a browser toolbar.
 * Implements scroll/collapse animations and makes the view snap to visible
 * or hidden state when the user stops scrolling.
 */
internal class BrowserToolbarBehavior(
    activity: HomeActivity?,
    private val toolbarPosition: ToolbarPosition,
    private val animator: ToolbarAnimator,
    private val scope: CoroutineScope,
) : CoordinatorLayout.Behavior<ComposeView>(activity!!, null) {

    /**
     * External switch; while false, shouldScroll is false, so no nested scroll is accepted.
     */
    var isScrollEnabled = false
    /**
     * Set when a scroll is accepted, and true only for touch-driven scrolls; onStopNestedScroll
     * snaps when this is set or when the stop itself is non-touch.
     */
    private var shouldSnapAfterScroll = false

    /**
     * True from an accepted scroll start until the stop; tryToScrollVertically translates the
     * toolbar only in that window.
     */
    private var startedScroll = false
    private var browserToolbar: ComposeView? = null
    private var engineView: EngineView? = null

    private val gesturesDetector = BrowserGestureDetector(
        activity!!,
        BrowserToolbarBehavior.GesturesListenerFactory.create(this),
    )

    /**
     * False when there is no engine view or input detail; otherwise the content must be scrollable
     * toward top or bottom and scrolling must be enabled.
     */
    internal val shouldScroll: Boolean
        get() = engineView?.inputResultDetail?.let {
            (it.canScrollToBottom() || it.canScrollToTop()) && isScrollEnabled
        } ?: false

    override fun layoutDependsOn(parent: CoordinatorLayout, child: ComposeView, dependency: View): Boolean {
        // Only a top toolbar re-anchors snackbars; returning false means no dependent-view
        // callbacks follow.
        if (toolbarPosition == ToolbarPosition.TOP && dependency is Snackbar.SnackbarLayout) {
            updateSnackbarLayout(dependency, child)
        }

        return false
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: ComposeView, ev: MotionEvent): Boolean {
        // Returning false never takes the touch stream away from the children; it only observes
        // it.
        browserToolbar?.let { gesturesDetector.handleTouchEvent(ev) }
        return false
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: ComposeView, layoutDirection: Int): Boolean {
        browserToolbar = child
        // Null when the hierarchy holds no EngineView, which keeps shouldScroll false.
        engineView = parent.findViewInHierarchy { it is EngineView } as? EngineView
        return false
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ComposeView,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean {
        var accepted = false

        browserToolbar?.let {
            // Only vertical scrolls are accepted; horizontal ones fall through to the else branch.
            if (shouldScroll && axes == ViewCompat.SCROLL_AXIS_VERTICAL) {
                accepted = true
                startedScroll = true
                shouldSnapAfterScroll = type == ViewCompat.TYPE_TOUCH
                scope.launch {
                    // Stops any running animation so the new drag translates from the toolbar's
                    // current position.
                    animator.cancelInProgressTranslation()
                }
            } else {
                // A rejected scroll expands the toolbar only when the engine reports input result
                // 0.
                engineView?.inputResultDetail?.let { inputDetails ->
                    if (inputDetails.inputResult == 0) {
                        scope.launch {
                            animator.cancelInProgressTranslation()
                            animator.expandWithAnimation()
                        }
                    }
                }
            }
        }
        return accepted
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: ComposeView, target: View, type: Int) {
        if (browserToolbar != null) {
            startedScroll = false
            if (shouldSnapAfterScroll || type == ViewCompat.TYPE_NON_TOUCH) {
                scope.launch {
                    // The larger max height picks which animator decides. Example: topMaxHeight 56
                    // gives a threshold of -28, so offset -20 expands and -30 collapses.
                    if (animator.topMaxHeight > animator.bottomMaxHeight) {
                        if (animator.topAnimator.value.value >= (-animator.topMaxHeight.value / 2.0f)) {
                            animator.expandWithAnimation()
                        } else {
                            animator.collapseWithAnimation()
                        }
                    } else {
                        // Here a larger offset means more hidden. Example: bottomMaxHeight 48
                        // gives a threshold of 24, so offset 30 collapses and offset 10 expands.
                        if (animator.bottomAnimator.value.value >= (animator.bottomMaxHeight.value / 2f)) {
                            animator.collapseWithAnimation()
                        } else {
                            animator.expandWithAnimation()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs regardless of scroll state or whether layout has happened.
     */
    fun forceCollapse() {
        scope.launch {
            animator.collapseWithAnimation()
        }
    }

    fun forceExpand() {
        scope.launch {
            animator.expandWithAnimation()
        }
    }

    internal fun tryToScrollVertically(distance: Float) {
        if (shouldScroll && startedScroll) {
            scope.launch {
                animator.translate(distance)
            }
        } else {
            engineView?.inputResultDetail?.let { inputDetails ->
                if (inputDetails.inputResult != -1) {
                    scope.launch { animator.forceExpandIfNotAlready(distance) }
                }
            }
        }
    }

    private fun updateSnackbarLayout(snackbar: Snackbar.SnackbarLayout, appToolbar: View) {
        // Anchors the snackbar's bottom-center to the toolbar's bottom-center.
        val lp = (snackbar.layoutParams as CoordinatorLayout.LayoutParams).apply {
            anchorId = appToolbar.id
            anchorGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
        snackbar.layoutParams = lp

        // Keep the snackbar drawn just below the toolbar.
        snackbar.elevation = appToolbar.elevation - 0.01f
    }

    /**
     * The first callback forwards distances to tryToScrollVertically; the second ignores its value
     * and snaps the toolbar at once.
     */
    private object GesturesListenerFactory {
        fun create(behavior: BrowserToolbarBehavior) = BrowserGestureDetector.GesturesListener(
            behavior::tryToScrollVertically,
            { _: Float ->
                behavior.scope.launch {
                    behavior.animator.snapImmediately()
                }
            },
        )
    }
}
