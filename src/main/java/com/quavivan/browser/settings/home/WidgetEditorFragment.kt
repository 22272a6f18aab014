/*
 * Lets the user choose which home-screen items are shown and in what order, using one mutable list
 * and two boundary counters that a Compose screen renders. Each time the view is created, the list
 * is rebuilt from the stored visibility and order settings. Drag and toggle callbacks then
 * rearrange it in place and shift the boundaries, and on stop the resulting order is written back
 * to settings. The list holds three sections in sequence: visible items, hidden non-widget items,
 * then hidden widgets.
 */
package com.quavivan.browser.settings.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.quavivan.browser.R
import com.quavivan.browser.components.home.apps.HomeWidgetSettings
import com.quavivan.browser.components.home.apps.Widget
import com.quavivan.browser.components.utils.ActionBar
import com.quavivan.browser.components.utils.ActionBarSettingsCog
import com.quavivan.browser.utils.compose.drag.move
import com.quavivan.browser.utils.openSupportForm
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.NavGraphDirections
import org.mozilla.fenix.ext.hideToolbar
import org.mozilla.fenix.ext.nav
import org.mozilla.fenix.ext.navigateSafe
import org.mozilla.fenix.ext.settings

class WidgetEditorFragment : Fragment() {

    /**
     * Index 0 up to draggableCountState is the visible block, up to orderableCountState the hidden
     * non-widget block, and the rest hidden widgets; the callbacks below keep the counters in step
     * with every move.
     */
    val widgets = SnapshotStateList<Widget>()
    val draggableCountState = mutableStateOf(0)
    val orderableCountState = mutableStateOf(0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
         return ComposeView(requireContext()).apply {
            val settings = requireContext().applicationContext.settings
            val allWidgets = settings.homeScreenVisibilityPreferences
                .map { (item, setting) -> item to Widget(item, setting) }
                .toMap()
            // Items in the stored order with no visibility preference are dropped by mapNotNull.
            val widgetOrder = settings
                .homeScreenOrder
                .mapNotNull { allWidgets[it] }

            // An item is orderable when enabled and either not a widget or visible, so hidden
            // widgets and disabled items land in the second group.
            val (orderableWidgets, nonOrderableWidgets) = widgetOrder.partition { (!it.item.isWidget || it.setting.visible) && it.setting.enabledPreference.current }
            // Hidden widgets were already split off, so hiddenItems can only hold non-widget
            // items.
            val (visibleWidgets, hiddenItems) = orderableWidgets.partition { it.setting.visible }
            val sortedHiddenItems = hiddenItems.sortedBy { it.item.title }
            // Disabled items are dropped entirely rather than listed.
            val sortedNonOrderableWidgets =
                nonOrderableWidgets.filter { it.setting.enabledPreference.current }.sortedBy { it.item.title }
            // onCreateView can run again for the same fragment instance, for example when it
            // returns from the back stack, so the list is cleared and rebuilt from settings each
            // time.
            widgets.clear()
            widgets.addAll(visibleWidgets + sortedHiddenItems + sortedNonOrderableWidgets)

            // For example, 3 visible items, 2 hidden non-widgets and 4 hidden widgets give
            // draggable 3 and orderable 5, so hidden widgets start at index 5.
            orderableCountState.value = orderableWidgets.size
            draggableCountState.value = visibleWidgets.size

            setContent {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The cog opens the reorderable home settings; navigateSafe is given this
                    // fragment's destination id.
                    ActionBar(
                        title = stringResource(id = R.string.you_settings_widget_toolbar),
                        content = {
                            ActionBarSettingsCog(onClick = {
                                findNavController().navigateSafe(
                                    R.id.widgetEditorFragment,
                                    ActionOnlyNavDirections(R.id.action_global_reorderableHomeSettingsFragment)
                                )
                            })
                        },
                        onBack = {
                            findNavController().popBackStack()
                        }
                    )
                    // The two counters are passed as the indices where the hidden and
                    // hidden-widget sections begin.
                    HomeWidgetSettings(
                        widgets = widgets,
                        firstDisabledOrderSectionIndex = draggableCountState.value,
                        firstDiscoverSectionIndex = orderableCountState.value,
                        onContact = {
                            openSupportForm(requireActivity() as HomeActivity)
                            findNavController().nav(
                                R.id.widgetEditorFragment,
                                NavGraphDirections.actionGlobalBrowser(),
                                NavOptions.Builder().setPopUpTo(R.id.homeFragment, false)
                                    .build()
                            )
                        },
                        onMove = { fromItem, toItem ->
                            val draggableCount = draggableCountState.value
                            // only items below the draggable count can be moved, any other drag is ignored
                            if (fromItem.index <= draggableCount - 1 && toItem.index <= draggableCount - 1) {
                                // Positions are resolved by item key rather than taken from the
                                // drag indices.
                                val from = widgets.indexOfFirst { it.item == fromItem.key }
                                val to = widgets.indexOfFirst { it.item == toItem.key }
                                move(from, to, widgets)
                            }
                        },
                        onToggle = { homeScreenItem, isChecked ->
                            val widget = widgets.firstOrNull { it.item == homeScreenItem }
                            widget?.setting?.visibilityPreference?.set(isChecked)
                            val currentPosition = widgets.indexOfFirst { it.item == homeScreenItem }
                            val isOrderable = homeScreenItem.isWidget
                            if (isChecked) {
                                // an item becoming visible is always inserted right after the last draggable one
                                move(currentPosition, draggableCountState.value, widgets)
                                // Showing an item grows the visible block by one. A widget also
                                // pushes the orderable boundary up because it leaves the
                                // hidden-widget section. A non-widget only moves from the second
                                // section into the first, so that boundary stays put.
                                draggableCountState.value++
                                if (isOrderable) orderableCountState.value++
                            } else {
                                val title = homeScreenItem.title
                                if (isOrderable) {
                                    // a hidden widget is placed alphabetically among the items
                                    // from the orderable count to the end of the list
                                    (orderableCountState.value until widgets.size).firstOrNull { title < widgets[it].item.title }
                                        ?.let {
                                            // The target is one less because the entry is taken
                                            // out from a lower index. With orderable 5, hiding the
                                            // item at index 1 when index 6 is the first later
                                            // title moves it to 5, just before that entry.
                                            move(currentPosition, it - 1, widgets)
                                        }
                                        ?: move(currentPosition, widgets.size - 1, widgets)
                                    // A hidden widget leaves the visible block and joins the last
                                    // section, so both boundaries drop by one.
                                    draggableCountState.value--
                                    orderableCountState.value--
                                } else {
                                    // a hidden item is placed alphabetically among the items
                                    // from the draggable count to the orderable count
                                    (draggableCountState.value until orderableCountState.value).firstOrNull {
                                        title < widgets[it].item.title
                                    }?.let {
                                        move(currentPosition, it - 1, widgets)
                                    } ?: move(
                                        currentPosition,
                                        draggableCountState.value - 1,
                                        widgets
                                    )
                                    // A hidden non-widget stays inside the orderable range, so
                                    // only the visible boundary moves.
                                    draggableCountState.value--
                                }

                            }
                        }
                    )
                }
            }
        }
    }

    override fun onStop() {
        // The whole displayed arrangement is persisted, hidden sections included, and distinct
        // keeps only the first occurrence of any repeated item.
        requireContext().settings.homeScreenOrder =
            widgets.map { it.item }.distinct()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared toolbar is hidden because this screen draws its own ActionBar.
        hideToolbar()
    }

}
