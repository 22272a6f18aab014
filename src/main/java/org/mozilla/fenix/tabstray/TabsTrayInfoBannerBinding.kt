package org.mozilla.fenix.tabstray

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.support.base.feature.LifecycleAwareFeature
import org.mozilla.fenix.utils.Settings

/**
 * The info banner at the top of the tray. This version of the tray has no banner message (none
 * of its strings or settings names one), so the banner is kept hidden while the tray shows.
 */
class TabsTrayInfoBannerBinding(
    private val context: Context,
    private val appStore: BrowserStore,
    private val binding: ConstraintLayout,
    private val settings: Settings,
    private val infoBannerInteractor: NavigationInteractor,
) : LifecycleAwareFeature {
    override fun start() {
        binding.isVisible = false
    }

    override fun stop() = Unit
}
