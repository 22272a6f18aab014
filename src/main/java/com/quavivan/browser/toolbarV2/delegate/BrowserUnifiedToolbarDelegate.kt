/*
 * Turns toolbar actions on a browser page into engine, store and navigation calls. Most actions
 * look up their target with findCustomTabOrSelectedTab(customTabSessionId), which gives the custom
 * tab when that id is set and the selected tab otherwise. The use cases receive that tab's id,
 * which is null when no tab is found. Screen changes go through the injected navigate callback, so
 * the owner decides how directions and options are applied. The store is read at the moment of
 * each action, so every call sees the current tab.
 */
package com.quavivan.browser.toolbarV2.delegate

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.quavivan.browser.R
import com.quavivan.browser.analytics.YouAnalyticsEvent
import com.quavivan.browser.analytics.model.AnalyticsData
import java.lang.ref.WeakReference
import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.selector.findCustomTabOrSelectedTab
import mozilla.components.browser.state.selector.findTab
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.EngineSession.LoadUrlFlags
import mozilla.components.concept.engine.prompt.ShareData
import mozilla.components.feature.search.SearchUseCases
import mozilla.components.feature.session.SessionUseCases
import mozilla.components.support.ktx.kotlin.isUrl
import org.mozilla.fenix.NavGraphDirections
import org.mozilla.fenix.browser.BrowserAnimator
import org.mozilla.fenix.components.toolbar.ToolbarPosition
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.tabstray.Page
import org.mozilla.fenix.utils.Settings
import org.mozilla.fenix.utils.ToolbarPopupWindow

/**
 * openQuickSettings is a public property for callers to invoke, while onBeforeOpenTabsTray is
 * optional and runs only from onOpenTabTray.
 */
class BrowserUnifiedToolbarDelegate(
    private val store: BrowserStore,
    private val settings: Settings,
    private val sessionUseCases: SessionUseCases,
    private val searchUseCases: SearchUseCases,
    private val customTabSessionId: String?,
    browserAnimator: BrowserAnimator,
    private val view: ComposeView,
    val openQuickSettings: () -> Unit,
    private val onBeforeOpenTabsTray: (() -> Unit)?,
    private val navigate: (directions: NavDirections, navOptions: NavOptions?) -> Unit,
) : UnifiedToolbarDelegate() {

    /**
     * Gives long-press haptic feedback on the Compose view that hosts the toolbar.
     */
    override fun performHaptic() {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    override fun onBack() {
        // Goes back in the custom tab or selected tab; the id is null when the store has neither.
        sessionUseCases.goBack(store.state.findCustomTabOrSelectedTab(customTabSessionId)?.id)
    }

    /**
     * Back and forward history both open the same tab history dialog, scoped by
     * customTabSessionId.
     */
    override fun onBackHistory() {
        navigate(
            NavGraphDirections.actionGlobalTabHistoryDialogFragment(
                customTabSessionId,
            ),
            null,
        )
    }

    override fun onForward() {
        sessionUseCases.goForward(store.state.findCustomTabOrSelectedTab(customTabSessionId)?.id)
    }

    override fun onForwardHistory() {
        navigate(
            NavGraphDirections.actionGlobalTabHistoryDialogFragment(
                customTabSessionId,
            ),
            null,
        )
    }

    override fun onOpenTabTray() {
        // The hook runs before navigation, so the caller can act before the tabs tray is shown.
        onBeforeOpenTabsTray?.invoke()
        val isOnTop = settings.toolbarPosition == ToolbarPosition.TOP

        // Opens the tabs tray on the normal tabs page, passing whether the toolbar sits at the
        // top.
        navigate(
            NavGraphDirections.actionGlobalTabsTrayFragment(
                false,
                null,
                false,
                Page.NormalTabs,
                isOnTop,
            ),
            null,
        )

        // The analytics event is captured only after navigate has been called.
        YouAnalyticsEvent.captureAnalyticsEvent(
            data = AnalyticsData.createData(
                eventTypeInt = 1,
                eventNameInt = 6,
                eventContextInt = 1,
            ),
            context = view.context,
        )
    }

    override fun onStop() {
        sessionUseCases.stopLoading(store.state.findCustomTabOrSelectedTab(customTabSessionId)?.id)
    }

    override fun onRefresh(bypassCache: Boolean) {
        // With bypassCache true only BYPASS_CACHE is selected; with false no flags are set, which
        // gives a normal reload.
        val flag = if (bypassCache) {
            LoadUrlFlags.select(LoadUrlFlags.BYPASS_CACHE)
        } else {
            LoadUrlFlags.none()
        }

        sessionUseCases.reload(
            tabId = store.state.findCustomTabOrSelectedTab(customTabSessionId)?.id,
            flags = flag,
        )
    }

    override fun onShare() {
        // With no custom tab and no selected tab, the url and title are both null but the share
        // screen still opens.
        val selectedTab = store.state.findCustomTabOrSelectedTab(customTabSessionId)
        // In reader mode the article's original URL is shared
        val url = selectedTab?.let {
            // findTab looks the id up again to read reader state; if it finds nothing, readerState
            // is null and the content URL is used.
            val tab = store.state.findTab(it.id)
            val readerState = tab?.readerState

            when {
                readerState?.active == true -> readerState.activeUrl
                else -> it.content.url
            }
        }

        // Exactly one ShareData entry is built, for the current page.
        val data = arrayOf(
            ShareData(
                url = url,
                title = selectedTab?.content?.title,
            )
        )

        navigate(
            NavGraphDirections.actionGlobalShareFragment(data, true, "null", null),
            null,
        )
    }

    /**
     * Text edits are ignored on the browser page.
     */
    override fun onTextUpdated(text: String) {
    }

    override fun onTextFieldValueUpdated(value: TextFieldValue) {
    }

    /**
     * Opens the search dialog for the current tab's id, or null when there is no tab.
     */
    override fun onUrlBarTapped() {
        val selectedTab =
            store.state.findCustomTabOrSelectedTab(customTabSessionId)

        val directions = NavGraphDirections.actionGlobalSearchDialog(
            selectedTab?.id,
        )
        // The search dialog animates in from the side the toolbar sits on
        val navOptions = NavOptions.Builder()
        // The toolbar position is read from the context's settings at tap time. A bottom toolbar
        // gets fade_in_up and fade_out_down, and a top toolbar gets plain fades.
        when (view.context.settings().toolbarPosition) {
            ToolbarPosition.BOTTOM -> navOptions.setEnterAnim(R.anim.fade_in_up).setExitAnim(R.anim.fade_out_down)
            ToolbarPosition.TOP -> navOptions.setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
        }

        navigate(
            directions,
            navOptions.build(),
        )
    }

    override fun onUrlBarLongPressed() {
        // The popup gets the view through a WeakReference, so it does not hold a strong reference
        // to it.
        val weakView = WeakReference<View?>(view)
        ToolbarPopupWindow.show(
            weakView,
            customTabSessionId,
            { url ->
                if (url.isUrl()) {
                    store.state.selectedTabId?.let {
                        store.dispatch(ContentAction.UpdateSearchTermsAction(it, ""))
                    }
                    sessionUseCases.loadUrl(url)
                } else {
                    store.state.selectedTabId?.let {
                        store.dispatch(ContentAction.UpdateSearchTermsAction(it, url))
                    }
                    searchUseCases.defaultSearch(
                        url,
                        store.state.selectedTabId,
                    )
                }
            },
            { text ->
                val selectedTab = store.state.findCustomTabOrSelectedTab(customTabSessionId)
                // The paste action opens the search dialog prefilled with the pasted text, with
                // the same animations as onUrlBarTapped.
                val directions = NavGraphDirections.actionGlobalSearchDialog(
                    selectedTab?.id,
                    text,
                )
                val navOptions = NavOptions.Builder()
                when (view.context.settings().toolbarPosition) {
                    ToolbarPosition.BOTTOM -> navOptions.setEnterAnim(R.anim.fade_in_up).setExitAnim(R.anim.fade_out_down)
                    ToolbarPosition.TOP -> navOptions.setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
                }
                navigate(
                    directions,
                    navOptions.build(),
                )
            },
            true,
        )
    }

    /**
     * Focus changes and submissions take no action on the browser page.
     */
    override fun onUrlBarFocusChanged() {
    }

    override fun onSubmit(submission: String) {
    }
}
