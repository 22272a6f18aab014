/*
 * Holds the Compose state behind a unified browser toolbar: overall state (colors and loading
 * progress), the list of toolbar rows with their items, and the measured top and bottom heights.
 * Row edits run under itemLock through notifyingFindAndReplace and publish a new list only when it
 * reports a change. Until onToolbarHeightChanged records a measurement, getPxHeight estimates
 * heights from row counts. When startFlows is true, init starts two collectors that copy the
 * browsing mode's colors and the selected tab's progress into state under stateLock.
 */
package com.quavivan.browser.toolbarV2

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.quavivan.browser.R
import com.quavivan.browser.toolbarV2.animation.ToolbarAnimator
import com.quavivan.browser.toolbarV2.component.ToolbarComponent
import com.quavivan.browser.toolbarV2.component.UrlBar
import com.quavivan.browser.toolbarV2.enums.ToolbarLocation
import com.quavivan.browser.toolbarV2.enums.UnifiedToolbarPosition
import com.quavivan.browser.toolbarV2.gestures.ToolbarGestureHandler
import com.quavivan.browser.toolbarV2.state.ToolbarColors
import com.quavivan.browser.toolbarV2.state.ToolbarEvent
import com.quavivan.browser.toolbarV2.state.ToolbarRow
import com.quavivan.browser.toolbarV2.state.ToolbarState
import com.quavivan.browser.utils.getDimenInPx
import com.quavivan.browser.utils.notifyingFindAndReplace

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.lib.state.ext.flow

import org.mozilla.fenix.browser.browsingmode.BrowsingModeManager
import org.mozilla.fenix.components.toolbar.ToolbarPosition
import org.mozilla.fenix.ext.settings

/**
 * This class represents the business logic and state to make the unified toolbar work.
 */
class UnifiedToolbarModel(
    private val store: BrowserStore,
    private val owner: LifecycleOwner,
    private val browsingModeManager: BrowsingModeManager,
    val events: Flow<ToolbarEvent>? = null,
    val animator: ToolbarAnimator? = null,
    val gestureHandler: ToolbarGestureHandler? = null,
    private val normalColors: ToolbarColors,
    private val privateColors: ToolbarColors,
    rowDefinition: List<ToolbarRow>,
    startFlows: Boolean = true,
) {
    /**
     * Guards the read-copy-write of state in both collectors, so one collector's copy does not
     * overwrite the field the other just set.
     */
    private val stateLock = Any()
    /**
     * Guards every row edit and row read made through currentItemState.
     */
    private val itemLock = Any()

    val state = mutableStateOf(ToolbarState())
    /**
     * Edits assign a whole new list, so Compose readers observe each change.
     */
    val itemState = mutableStateOf<List<ToolbarRow>>(rowDefinition)
    /**
     * This is the same MutableState object as itemState, so writes through it reach itemState
     * observers.
     */
    private val currentItemState = itemState

    /**
     * Once any measurement arrives this stays true, and getPxHeight switches to measured values. A
     * side that has not been measured yet then reads 0.
     */
    var toolbarHeightStateAssigned = false

    val topToolbarHeightState: MutableState<Dp> = mutableStateOf(0.dp)
    val bottomToolbarHeightState: MutableState<Dp> = mutableStateOf(0.dp)

    /**
     * Until the measured heights are assigned, the height is estimated from the number of rows
     * shown at [position], where rows with an automatic position follow the configured toolbar position.
     */
    fun getPxHeight(context: Context, position: ToolbarPosition, density: Density = Density(context)): Int {
        // Worked example with a 56px row height, the setting at BOTTOM, and rows Top, Auto, Auto:
        // a BOTTOM query counts 2 rows and returns 112, and a TOP query counts 1 row and returns
        // 56.
        return if (!toolbarHeightStateAssigned) {
            val rowHeight = getDimenInPx(R.dimen.you_unified_toolbar_row_height, context)
            // Auto rows follow this setting, not the position being asked about.
            val cfrPosition = context.settings().toolbarPosition
            when (position) {
                ToolbarPosition.BOTTOM -> {
                    itemState.value.count {
                        // Any setting other than TOP places Auto rows at the bottom, so each row
                        // is counted on exactly one side.
                        val isAuto = it.position == UnifiedToolbarPosition.Auto && cfrPosition != ToolbarPosition.TOP
                        it.position == UnifiedToolbarPosition.Bottom || isAuto
                    }
                }

                ToolbarPosition.TOP -> {
                    itemState.value.count {
                        val isAuto = it.position == UnifiedToolbarPosition.Auto && cfrPosition == ToolbarPosition.TOP
                        it.position == UnifiedToolbarPosition.Top || isAuto
                    }
                }
            } * rowHeight
        } else {
            when (position) {
                // The Dp measurement is converted with the supplied density, which defaults to the
                // context's density.
                ToolbarPosition.TOP -> { with(density) { topToolbarHeightState.value.roundToPx() } }
                ToolbarPosition.BOTTOM -> { with(density) { bottomToolbarHeightState.value.roundToPx() } }
            }
        }
    }

    /**
     * Records the measured [height] of the toolbar at [position] (an Auto toolbar sits at the top
     * when [isAutoTop]); from then on heights come from these measurements.
     */
    fun onToolbarHeightChanged(position: UnifiedToolbarPosition, height: Dp, isAutoTop: Boolean) {
        // An Auto toolbar with isAutoTop false is recorded as the bottom height.
        val top = position == UnifiedToolbarPosition.Top || (position == UnifiedToolbarPosition.Auto && isAutoTop)
        if (top) topToolbarHeightState.value = height else bottomToolbarHeightState.value = height
        toolbarHeightStateAssigned = true
    }

    fun installComponent(component: UrlBar, row: ToolbarRow, location: ToolbarLocation = ToolbarLocation.End) {
        synchronized(itemLock) {
            val item = component.item
            // Only the row whose id matches row.id is rebuilt, and the other rows are kept as they
            // are.
            val (newRowState, didChange) = currentItemState.value.notifyingFindAndReplace(
                { id == row.id },
                {
                    val newItems = items.toMutableList()

                    // With items [a,b,c], End gives [a,b,c,x], RelativeToStart gives [x,a,b,c],
                    // and RelativeToEnd inserts before the last item, giving [a,b,x,c]. For an
                    // empty row, every location gives [x].
                    when (location) {
                        is ToolbarLocation.End -> { newItems.add(item) }
                        is ToolbarLocation.RelativeToStart -> {
                            if (items.lastIndex < 0) { newItems.add(item) } else { newItems.add(0, item) }
                        }
                        is ToolbarLocation.RelativeToEnd -> {
                            val i = items.lastIndex
                            if (i < 0) { newItems.add(0, item) } else { newItems.add(i, item) }
                        }
                    }

                    // The copy keeps the row's other fields and replaces only its items.
                    copy(items = newItems)
                }
            )
            if (didChange) {
                currentItemState.value = newRowState
            }
        }
    }

    /**
     * Sets the row's items to the components' items in argument order. Passing no components
     * empties the row, the same as clearRow.
     */
    fun installComponents(row: ToolbarRow, vararg componentsToInstall: ToolbarComponent) {
        synchronized(itemLock) {
            val items = componentsToInstall.map { it.item }
            val (newRowState, didChange) = currentItemState.value.notifyingFindAndReplace(
                { id == row.id },
                { copy(items = items) }
            )

            if (didChange) {
                currentItemState.value = newRowState
            }
        }
    }

    fun clearRow(row: ToolbarRow) {
        synchronized(itemLock) {
            val (newRowState, didChange) = currentItemState.value.notifyingFindAndReplace(
                { id == row.id },
                { copy(items = emptyList()) }
            )

            if (didChange) {
                currentItemState.value = newRowState
            }
        }
    }

    fun isRowEmpty(row: ToolbarRow): Boolean {
        synchronized(itemLock) {
            // A row id that is not in the list counts as empty, just like a row with no items.
            return (currentItemState.value.find { it.id == row.id }?.items?.size ?: 0) == 0
        }
    }

    init {
        if (startFlows) {
            // Both collectors run in the owner's lifecycleScope and are cancelled when that
            // lifecycle is destroyed.
            owner.lifecycleScope.launch {
                browsingModeManager
                    .stateFlow
                    .map { mode -> mode.isPrivate }
                    .collect { isPrivate ->
                        synchronized(stateLock) {
                            val colors = if (isPrivate) privateColors else normalColors
                            // Copying keeps the loadingProgress written by the other collector.
                            state.value = state.value.copy(colors = colors)
                        }
                    }
            }

            owner.lifecycleScope.launch {
                store
                    .flow(owner)
                    .map { browserState -> browserState.selectedTab }
                    .filterNotNull()
                    .distinctUntilChanged()
                    .collect { tab ->
                        synchronized(stateLock) {
                            // A loading tab at 40 gives 40. A tab that is not loading gives null,
                            // which marks "no progress shown".
                            val progress = if (tab.content.loading) tab.content.progress else null
                            state.value = state.value.copy(loadingProgress = progress)
                        }
                    }
            }
        }
    }
}
