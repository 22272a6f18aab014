package org.mozilla.fenix.tabstray

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.support.base.feature.LifecycleAwareFeature
import org.mozilla.fenix.utils.Settings

/**
 * The onboarding hint about inactive tabs over the tray's pages. This version of the tray has
 * no inactive-tabs section to point at (inactive tabs are listed with the others), so nothing
 * is shown.
 */
class TabsTrayInactiveTabsOnboardingBinding(
    private val context: Context,
    private val appStore: BrowserStore,
    private val viewPager: ViewPager2,
    private val settings: Settings,
    private val infoBannerInteractor: NavigationInteractor,
) : LifecycleAwareFeature {
    override fun start() = Unit

    override fun stop() = Unit
}
