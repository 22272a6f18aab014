/*
 * Keeps the tabs tray empty-view text in step with both the tray store and the tabs search store.
 * collect suspends while it combines the two stores' flows, which are bound to the fragment's view
 * lifecycle. It rewrites the text each time either flow emits, once both flows have emitted at
 * least once.
 */
package org.mozilla.fenix.tabstray

import com.quavivan.browser.tabstray.YouTabsTrayState
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.quavivan.browser.R
import kotlinx.coroutines.flow.combine
import mozilla.components.lib.state.Store
import mozilla.components.lib.state.ext.flow
import org.mozilla.fenix.ext.requireComponents

private class SearchStateCollector(
    private val store: Store<YouTabsTrayState, *>,
    private val fragment: TabsTrayFragment,
    private val isPrivatePageSelected: (YouTabsTrayState) -> Boolean,
    private val pager: ViewPager2,
    private val noResults: String,
    private val emptyPrivate: String,
    private val emptyNormal: String,
) {
    suspend fun collect() {
        val tabsTrayFlow = store.flow(fragment.viewLifecycleOwner)
        val toolbarFlow = fragment.requireComponents.core.tabsSearchStore.flow(
            fragment.viewLifecycleOwner,
        )
        combine(tabsTrayFlow, toolbarFlow) { state1, state2 ->
            Triple(
                isPrivatePageSelected(state1),
                state2.tabFilterString,
                state2.showNoResults,
            )
        }.collect { (isPrivatePageSelected, query, showNoResults) ->
            val emptyView =
                pager.findViewById<TextView>(R.id.tab_tray_empty_view)
            // If the view is not found, nothing is set. The no-results text wins only when the
            // flag is set and the query is non-empty: with showNoResults true and query news, it
            // shows noResults followed by "news" in quotes. Otherwise the text follows the
            // selected page.
            emptyView?.text = when {
                showNoResults && !query.isNullOrEmpty() -> "$noResults \"$query\""
                isPrivatePageSelected -> emptyPrivate
                else -> emptyNormal
            }
        }
    }
}
