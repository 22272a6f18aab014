/*
 * Holds the state that the toolbar callbacks share: the engine views, settings, lifecycle owner,
 * toolbar model and lateinit components. Construction inflates the toolbar and navbar layouts into
 * the given CoordinatorLayout and finds their ComposeViews. Scroll behavior is chosen from
 * settings: either a dynamic BrowserToolbarBehavior driven by the animator, or no behavior with
 * the toolbar forced expanded. The toolbar model, animator, menu button and tab counter must be
 * assigned before use, and the dynamic behavior also needs scope.
 */
package org.mozilla.fenix.components.toolbar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quavivan.browser.R
import com.quavivan.browser.toolbarV2.UnifiedToolbarModel
import com.quavivan.browser.toolbarV2.animation.BrowserToolbarBehavior
import com.quavivan.browser.toolbarV2.animation.ToolbarAnimator
import com.quavivan.browser.toolbarV2.component.BrowserMenu
import com.quavivan.browser.toolbarV2.component.TabButton
import com.quavivan.browser.utils.getHomeActivity
import kotlinx.coroutines.CoroutineScope
import mozilla.components.browser.state.state.CustomTabSessionState
import mozilla.components.browser.state.state.ExternalAppType
import mozilla.components.concept.engine.EngineView
import mozilla.components.support.base.feature.ViewBoundFeatureWrapper
import org.mozilla.fenix.browser.BrowserAnimator
import org.mozilla.fenix.browser.TabPreview
import org.mozilla.fenix.browser.readermode.ReaderModeController
import org.mozilla.fenix.components.YouFindInPageIntegration
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.home.HomeScreenViewModel
import org.mozilla.fenix.utils.Settings

class YouBrowserToolbarView(
    context: Context,
    layout: CoordinatorLayout,
    val viewLifecycleOwner: LifecycleOwner,
    val engineView: EngineView,
    val engineViewParent: View,
    val tabPreview: TabPreview,
    val settings: Settings,
    val customTabSession: CustomTabSessionState?,
    val browserAnimator: BrowserAnimator,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val browserLayout: View,
    val youFindInPageIntegration: ViewBoundFeatureWrapper<YouFindInPageIntegration>,
    val readerModeController: ReaderModeController,
    val homeViewModel: HomeScreenViewModel,

    val addonIconContainerSizePx: Int,
    val urlBarHideUrls: List<String>,
    val requestScreenshot: () -> Unit,
    val openQuickSettings: () -> Unit,
) {
    val activity = context.getHomeActivity()
    val components = context.components
    lateinit var toolbarModel: UnifiedToolbarModel
    /**
     * Both inflations attach to the given CoordinatorLayout, so LayoutInflater returns that layout
     * itself. As a result, this.layout and navbarLayout both refer to it.
     */
    val layout = LayoutInflater.from(context).inflate(
        R.layout.you_toolbar_compose,
        layout,
        true
    )
    val navbarLayout = LayoutInflater.from(context).inflate(
        R.layout.you_navbar_compose,
        layout,
        true
    )
    /**
     * Throws a NullPointerException at construction if youToolbar is missing.
     */
    val autoToolbarView: ComposeView = this.layout.findViewById<ComposeView>(R.id.youToolbar)!!
    val bottomToolbarView = navbarLayout.findViewById<ComposeView>(R.id.youNavbar)

    /**
     * This stays null until BrowserBottomUnifiedToolbar sets it. Until then,
     * setDynamicToolbarBehavior does nothing.
     */
    var scope: CoroutineScope? = null
    lateinit var animator: ToolbarAnimator
    lateinit var menuButton: BrowserMenu
    lateinit var tabCounter: TabButton
    /**
     * The last max height sent to the engine, compared by ToolbarTranslatedHandler to avoid
     * resending the same height.
     */
    var lastDynamicToolbarMaxHeight = 0
    /**
     * ToolbarTranslatedHandler skips all updates while this is true.
     */
    var disabled = false

    /**
     * Expand the toolbar
     */
    fun expand() {
        // Toolbars of PWA and TWA custom tabs are never force-expanded here.
        if (isPwaTabOrTwaTab()) return
        // Only an installed BrowserToolbarBehavior can be expanded. Any other behavior, or layout
        // params that are not from a CoordinatorLayout, makes this a no-op.
        val coordinateLayout = autoToolbarView.layoutParams as? CoordinatorLayout.LayoutParams
        (coordinateLayout?.behavior as? BrowserToolbarBehavior)?.forceExpand()
    }

    /*
    * Whether the custom tab belongs to a progressive web app or a trusted web activity.
    */
    internal fun isPwaTabOrTwaTab() = when (customTabSession?.config?.externalAppType) {
        ExternalAppType.PROGRESSIVE_WEB_APP, ExternalAppType.TRUSTED_WEB_ACTIVITY -> true
        else -> false
    }

    internal fun setDynamicToolbarBehavior(toolbarPosition: ToolbarPosition) {
        val coordinateLayout = autoToolbarView.layoutParams as? CoordinatorLayout.LayoutParams
        // The local copy lets the mutable scope property be smart-cast to non-null.
        val scope = scope
        // If either value is missing, the current behavior is left unchanged.
        if (coordinateLayout != null && scope != null) {
            val toolbarBehavior = BrowserToolbarBehavior(
                activity = activity,
                toolbarPosition = toolbarPosition,
                animator = animator,
                scope = scope,
            )

            // Scrolling is enabled explicitly on each new behavior before it replaces the old one.
            toolbarBehavior.isScrollEnabled = true
            coordinateLayout.behavior = toolbarBehavior
        }
    }

    /**
     * Called again whenever the position, settings or tab swiping change the behavior that is
     * needed. swipingTabs is only considered for a top toolbar.
     */
    fun setToolbarBehavior(swipingTabs: Boolean) {
        with(settings) {
            when (toolbarPosition) {
                ToolbarPosition.BOTTOM -> {
                    // A bottom toolbar scrolls only when the dynamic toolbar is on, the tab is not
                    // a PWA or TWA, and the fixed top toolbar setting is off.
                    if (isDynamicToolbarEnabled && !isPwaTabOrTwaTab() && !shouldUseFixedTopToolbar) {
                        setDynamicToolbarBehavior(ToolbarPosition.BOTTOM)
                    } else {
                        // Expanding must come before the behavior is removed, because expand works
                        // through that behavior. This way, a partly hidden toolbar is shown in
                        // full.
                        expand()
                        val coordinateLayout =
                            autoToolbarView.layoutParams as? CoordinatorLayout.LayoutParams
                        coordinateLayout?.behavior = null
                    }
                }

                ToolbarPosition.TOP -> {
                    // The dynamic scroll behavior is not used while swiping between tabs.
                    if (shouldUseFixedTopToolbar || !isDynamicToolbarEnabled || swipingTabs) {
                        expand()
                        val coordinateLayout =
                            autoToolbarView.layoutParams as? CoordinatorLayout.LayoutParams
                        coordinateLayout?.behavior = null
                    } else {
                        // A dynamic top toolbar is used only when it is enabled, not fixed, and no
                        // tab swipe is in progress.
                        setDynamicToolbarBehavior(ToolbarPosition.TOP)
                    }
                }
            }
        }
    }
}
