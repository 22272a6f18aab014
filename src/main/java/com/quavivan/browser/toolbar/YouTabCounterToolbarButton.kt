/*
 * Builds the toolbar's tab counter view and keeps its number in step with the browser store.
 * createView starts a lifecycle-scoped collection of store state, maps each state to a tab count,
 * drops repeated counts, and pushes the rest with animation into the latest counter, held only
 * weakly. The same count is recomputed without animation whenever the counter attaches to a
 * window. Clicks call showTabs, and long presses open the menu when one is given.
 */
package com.quavivan.browser.toolbar

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import mozilla.components.browser.state.selector.getNormalOrPrivateTabs
import mozilla.components.browser.state.selector.getSelectedTab
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.feature.tabs.toolbar.TabCounterToolbarButton
import mozilla.components.lib.state.ext.flowScoped
import mozilla.components.support.ktx.android.content.res.resolveAttribute
import org.mozilla.fenix.components.toolbar.FenixTabCounterMenu

class YouTabCounterToolbarButton(
    private val lifecycleOwner: LifecycleOwner,
    private val showTabs: () -> Unit,
    private val store: BrowserStore,
    private val menu: FenixTabCounterMenu?,
) : TabCounterToolbarButton(lifecycleOwner, showTabs, store) {

    /**
     * Always true here, so both count paths count only the selected tab's kind, normal or private,
     * rather than all tabs.
     */
    private val countBasedOnSelectedTabType = true
    private var reference = WeakReference<YouTabCounter>(null)

    override fun createView(parent: LinearLayout): View {
        store.flowScoped(lifecycleOwner) { flow ->
            flow.map { state ->
                if (countBasedOnSelectedTabType) {
                    // With no selected tab, isPrivate is false and normal tabs are counted; with a
                    // private tab selected among 3 normal and 2 private tabs, the count is 2.
                    val isPrivate = store.state.getSelectedTab()?.content?.private ?: false
                    state.getNormalOrPrivateTabs(isPrivate).size
                } else {
                    state.tabs.size
                }
            }.distinctUntilChanged()
                .collect {
                    // Skips the update when no counter exists yet or it has been collected.
                    reference.get()?.setCountWithAnimation(it)
                }
        }

        val counter = YouTabCounter(parent.context).also {
            // Each createView call replaces the reference, so only the newest counter receives
            // animated updates.
            reference = WeakReference(it)
        }

        counter.setOnClickListener {
            showTabs()
        }
        // Without a menu, no long-click listener is set.
        menu?.let {
            counter.setOnLongClickListener { view ->
                menu.menuController.show(anchor = view)
                // Returning true marks the long press as handled.
                true
            }
        }

        // Refresh the count from the current store state whenever the counter is attached again.
        counter.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val count = if (countBasedOnSelectedTabType) {
                    val isPrivate = store.state.getSelectedTab()?.content?.private ?: false
                    store.state.getNormalOrPrivateTabs(isPrivate).size
                } else {
                    store.state.tabs.size
                }
                counter.setCount(count)
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })

        counter.contentDescription =
            parent.context.getString(R.string.mozac_feature_tabs_toolbar_tabs_button)
        counter.setBackgroundResource(
            parent.context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless),
        )

        return counter
    }
}
