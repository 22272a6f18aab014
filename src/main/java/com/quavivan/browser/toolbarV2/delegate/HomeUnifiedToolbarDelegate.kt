/*
 * Handles toolbar actions on the home screen, where no tab is targeted. It opens the tabs tray or
 * the search dialog through the injected navigate callback and passes pasted text to
 * UnifiedToolbarInteractor. Actions it does not override, such as back, refresh or share, fall
 * through to the empty defaults of UnifiedToolbarDelegate.
 */
package com.quavivan.browser.toolbarV2.delegate

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.quavivan.browser.R
import com.quavivan.browser.analytics.YouAnalyticsEvent
import com.quavivan.browser.analytics.model.AnalyticsData
import java.lang.ref.WeakReference
import org.mozilla.fenix.components.toolbar.ToolbarPosition
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.home.HomeFragmentDirections
import org.mozilla.fenix.home.sessioncontrol.UnifiedToolbarInteractor
import org.mozilla.fenix.utils.Settings
import org.mozilla.fenix.utils.ToolbarPopupWindow

class HomeUnifiedToolbarDelegate(
    private val unifiedToolbarInteractor: UnifiedToolbarInteractor,
    private val view: ComposeView,
    settings: Settings,
    private val openUrl: (String) -> Unit,
    private val navigate: (directions: NavDirections, navOptions: NavOptions?) -> Unit,
) : UnifiedToolbarDelegate() {
    override fun performHaptic() {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    override fun onOpenTabTray() {
        // The tabs tray opens with its default arguments and no pre-open hook, and it records the
        // same analytics event as the browser page.
        navigate(HomeFragmentDirections.actionGlobalTabsTrayFragment(), null)

        YouAnalyticsEvent.captureAnalyticsEvent(
            data = AnalyticsData.createData(
                eventTypeInt = 1,
                eventNameInt = 6,
                eventContextInt = 1,
            ),
            context = view.context,
        )
    }

    override fun onUrlBarTapped() {
        // No tab id is passed, so the search dialog starts without a current tab.
        val directions = HomeFragmentDirections.actionGlobalSearchDialog(null)
        // The search dialog animates in from the side the toolbar sits on
        val navOptions = NavOptions.Builder()
        when (view.context.settings().toolbarPosition) {
            ToolbarPosition.BOTTOM -> navOptions.setEnterAnim(R.anim.fade_in_up).setExitAnim(R.anim.fade_out_down)
            ToolbarPosition.TOP -> navOptions.setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
        }
        navigate(directions, navOptions.build())
    }

    override fun onUrlBarLongPressed() {
        val weakView = WeakReference<View?>(view)
        // The session id is null, paste-and-go goes to onPasteAndGo and plain paste goes to
        // onPaste, with no URL check made here.
        ToolbarPopupWindow.show(
            weakView,
            null,
            { url ->
                unifiedToolbarInteractor.onPasteAndGo(url)
            },
            unifiedToolbarInteractor::onPaste,
            false,
        )
    }
}
