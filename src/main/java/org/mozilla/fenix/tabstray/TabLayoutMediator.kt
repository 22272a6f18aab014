package org.mozilla.fenix.tabstray

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import mozilla.components.support.base.feature.LifecycleAwareFeature
import org.mozilla.fenix.browser.browsingmode.BrowsingModeManager

/**
 * What [TabLayoutMediator] keeps in step: the page tabs, the pager, and the callback told of
 * every page the user picks.
 */
data class TabLayoutMediatorParams(
    val tabLayout: TabLayout,
    val viewPager: ViewPager2,
    val lazyTabsUpdate: (Int) -> Unit,
)

/**
 * Keeps the tray's page tabs and pager on the same page; while started, picking a page tab
 * shows that page and reports it. It starts on the private page in private browsing.
 */
class TabLayoutMediator(
    private val params: TabLayoutMediatorParams,
    private val interactor: DefaultTabsTrayInteractor,
    private val browsingModeManager: BrowsingModeManager,
) : LifecycleAwareFeature {

    private val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            params.viewPager.setCurrentItem(tab.position, false)
            params.lazyTabsUpdate(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

    override fun start() {
        params.tabLayout.addOnTabSelectedListener(listener)
        selectTabAtPosition(if (browsingModeManager.mode.isPrivate) POSITION_PRIVATE_TABS else POSITION_NORMAL_TABS)
    }

    override fun stop() {
        params.tabLayout.removeOnTabSelectedListener(listener)
    }

    fun selectTabAtPosition(position: Int) {
        params.tabLayout.getTabAt(position)?.select()
        params.viewPager.setCurrentItem(position, false)
    }

    private companion object {
        const val POSITION_NORMAL_TABS = 0
        const val POSITION_PRIVATE_TABS = 1
    }
}
