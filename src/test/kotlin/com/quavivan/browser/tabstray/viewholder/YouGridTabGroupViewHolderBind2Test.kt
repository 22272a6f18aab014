/*
 * Builds a YouGridTabGroupViewHolder around a ComposeView shown in a running activity. It is given
 * an interactor that does nothing, an empty selection, and a new store and thumbnail storage. A
 * local bind helper sets the card's content to YouGridTabGroupViewHolderBind2 for a given group.
 * The test binds two groups in turn and checks after each that the current group's title is on
 * screen.
 */
package com.quavivan.browser.tabstray.viewholder

import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import com.quavivan.browser.tabstray.Normal
import com.quavivan.browser.tabstray.YouTabInteractor
import com.quavivan.browser.tabstray.YouTabsTrayStore
import com.quavivan.browser.tabstray.data.QueryGroup
import com.quavivan.browser.tabstray.data.Tab
import com.quavivan.browser.tabstray.data.TabGroup
import com.quavivan.browser.tabstray.data.TabTrayItem
import mozilla.components.browser.thumbnails.storage.ThumbnailStorage
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.selection.SelectionHolder
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A group card of the tabs tray, bound again to another group as the tabs adapter does, shows that group's title. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class YouGridTabGroupViewHolderBind2Test {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Every callback ignores its input, since the test taps nothing and only binds and reads text.
     */
    private val interactor = object : YouTabInteractor {
        override fun onClose(tabId: String) = Unit
        override fun onDeselect(item: TabTrayItem) = Unit
        override fun onDrop(source: TabTrayItem, destination: TabTrayItem) = Unit
        override fun onMove(sourceId: String, targetId: String, placeAfter: Boolean, recyclerDragRunnable: () -> Unit) = Unit
        override fun onOpen(tab: Tab) = Unit
        override fun onOpenGroup(tabGroup: TabGroup) = Unit
        override fun onSelect(item: TabTrayItem) = Unit
    }

    @Test
    fun reboundCardShowsTheNewGroupsTitle() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val card = ComposeView(activity)
        val holder = YouGridTabGroupViewHolder(
            card,
            ThumbnailStorage(activity),
            YouTabsTrayStore(),
            interactor,
            object : SelectionHolder<TabTrayItem> { override val selectedItems = emptySet<TabTrayItem>() },
        )
        // Attaching the card to the activity's window lets its composition run where the compose
        // rule can find it.
        activity.setContentView(card)

        // One call site, as the adapter's bind has, so the card keeps its composition between binds.
        fun bind(group: TabGroup) = holder.binding.card.setContent { YouGridTabGroupViewHolderBind2(Normal, group, holder) }

        // The second argument is the text the test then expects on screen; the two groups differ
        // in every argument.
        bind(QueryGroup(emptyList(), "cats", "g1"))
        compose.onNodeWithText("cats").assertIsDisplayed()

        // This check fails if the card still shows the first group's title after the rebind.
        bind(QueryGroup(emptyList(), "dogs", "g2"))
        compose.onNodeWithText("dogs").assertIsDisplayed()
    }
}
