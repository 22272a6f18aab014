/*
 * Draws a browser toolbar as a column of rows taken from a UnifiedToolbarModel and places it at
 * the top or bottom of the screen. UnifiedToolbar works out the placement, keeps the rows that
 * belong there, hides rows meant to vanish while the keyboard is open, and sends vertical drags
 * and flings to the model's animator. Each row goes to UnifiedToolbarRow, which passes each item
 * to UnifiedToolbarButton, UnifiedToolbarCustomButton or the item's own content. LocalToolbarState
 * carries the current colors down to the buttons. The row block's measured height is reported back
 * to the model.
 */
package com.quavivan.browser.components.toolbarV2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.quavivan.browser.R
import com.quavivan.browser.components.toolbar.YouProgressBar
import com.quavivan.browser.ext.iff
import com.quavivan.browser.toolbarV2.ToolbarItem
import com.quavivan.browser.toolbarV2.UnifiedToolbarModel
import com.quavivan.browser.toolbarV2.delegate.UnifiedToolbarDelegate
import com.quavivan.browser.toolbarV2.enums.UnifiedToolbarPosition
import com.quavivan.browser.toolbarV2.state.ToolbarEvent
import com.quavivan.browser.toolbarV2.state.ToolbarRow
import com.quavivan.browser.toolbarV2.state.ToolbarState
import com.quavivan.browser.utils.compose.KeyboardState
import com.quavivan.browser.utils.compose.MeasureConstrainedViewSize
import com.quavivan.browser.utils.compose.keyboardAsState
import com.quavivan.browser.utils.compose.noRippleClickable
import com.quavivan.browser.utils.compose.noRippleCombinedClickable
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.browser.browsingmode.BrowsingMode
import org.mozilla.fenix.components.toolbar.ToolbarPosition
import org.mozilla.fenix.ext.settings

/**
 * Custom semantics keys. UnifiedToolbar fills them in its semantics block, so the position, model,
 * loading flag, name and browsing mode can be read from the semantics tree of the node tagged
 * "unifiedToolbar".
 */
val UnifiedToolbarPositionKey = SemanticsPropertyKey<UnifiedToolbarPosition>("unifiedToolbarPosition")
val UnifiedToolbarModelKey = SemanticsPropertyKey<UnifiedToolbarModel>("unifiedToolbarModel")
val UnifiedToolbarLoadingKey = SemanticsPropertyKey<Boolean>("unifiedToolbarLoading")
val UnifiedToolbarNameKey = SemanticsPropertyKey<String>("unifiedToolbarName")
val UnifiedToolbarBrowsingModeKey = SemanticsPropertyKey<BrowsingMode>("unifiedToolbarBrowsingMode")

/**
 * Delegated extension properties on these keys let the semantics block assign values by plain
 * property name.
 */
var SemanticsPropertyReceiver.unifiedToolbarPosition by UnifiedToolbarPositionKey
var SemanticsPropertyReceiver.unifiedToolbarModel by UnifiedToolbarModelKey
var SemanticsPropertyReceiver.unifiedToolbarLoading by UnifiedToolbarLoadingKey
var SemanticsPropertyReceiver.unifiedToolbarName by UnifiedToolbarNameKey
var SemanticsPropertyReceiver.unifiedToolbarBrowsingMode by UnifiedToolbarBrowsingModeKey

/**
 * Draws nothing at all when no row matches the resolved placement.
 */
@Composable
fun UnifiedToolbar(
    modifier: Modifier = Modifier,
    name: String,
    model: UnifiedToolbarModel,
    delegate: UnifiedToolbarDelegate,
    position: UnifiedToolbarPosition,
    showProgressBar: Boolean = false,
) {
    val context = LocalContext.current
    val settings = context.settings()
    // Remembered without keys, so this derived state object lives as long as this call site and
    // reads settings.toolbarPosition through its lambda.
    val isAutoTop = remember {
        derivedStateOf { settings.toolbarPosition == ToolbarPosition.TOP }
    }
    val toolbarState = model.state

    // Holds the last row-block height reported by the measuring callback below.
    var currentToolbarHeight = remember { mutableStateOf(0.dp) }

    // Keyboard state reported by the WebView through the toolbar events
    val keyboardWebState = remember { mutableStateOf<KeyboardState?>(null) }
    val keyboardState = keyboardAsState()
    // Keyed on the events flow, so collection restarts if the model exposes a new flow. A null
    // flow collects nothing, and events other than the two keyboard ones are ignored.
    LaunchedEffect(model.events) {
        model.events?.collect {
            when (it) {
                ToolbarEvent.OnKeyboardOpened -> keyboardWebState.value = KeyboardState.Opened
                ToolbarEvent.OnKeyboardClosed -> keyboardWebState.value = KeyboardState.Closed
                else -> Unit
            }
        }
    }
    // If the system reports Closed, Closed wins. Otherwise the WebView's report overrides it,
    // falling back to the system state until a WebView event arrives. Example: system Opened and
    // web Closed gives Closed; system Closed and web Opened gives Closed.
    val actualKeyboardState = (if (keyboardState.value != KeyboardState.Closed) keyboardWebState.value
        ?: keyboardState.value else keyboardState.value)

    // start drag and fling logic
    val firstDragEvent = remember { mutableStateOf(true) }
    // Reset at each new pointer down, then fed every drag change so the fling at gesture end gets
    // a vertical velocity.
    val velocityTracker = VelocityTracker()
    // Auto follows the user's toolbar setting; Top and Bottom force a side.
    val toolbarPosition = when (position) {
        UnifiedToolbarPosition.Auto -> if (isAutoTop.value) ToolbarPosition.TOP else ToolbarPosition.BOTTOM
        UnifiedToolbarPosition.Top -> ToolbarPosition.TOP
        UnifiedToolbarPosition.Bottom -> ToolbarPosition.BOTTOM
    }
    val toolbarAnimator = model.animator
    // Rows marked Auto follow the user's setting. Example: setting TOP with rows [Top, Auto,
    // Bottom] gives a top toolbar of Top and Auto, while a bottom toolbar gets only Bottom. With
    // setting BOTTOM, top gets only Top and bottom gets Auto and Bottom.
    val (toolbarPredicate, toolbarAnimatorY) = if (toolbarPosition == ToolbarPosition.TOP) {
        val predicate: (ToolbarRow) -> Boolean = if (isAutoTop.value) {
            { it.position != UnifiedToolbarPosition.Bottom }
        } else {
            { it.position == UnifiedToolbarPosition.Top }
        }
        // Remembered without keys, so the animator found on the first composition is kept for
        // later recompositions.
        predicate to remember { toolbarAnimator?.topAnimator }
    } else {
        val predicate: (ToolbarRow) -> Boolean = if (isAutoTop.value) {
            { it.position == UnifiedToolbarPosition.Bottom }
        } else {
            { it.position != UnifiedToolbarPosition.Top }
        }
        predicate to remember { toolbarAnimator?.bottomAnimator }
    }
    val filteredToolbarItems = model.itemState.value.filter { toolbarPredicate(it) }
    // A missing animator or missing state gives no offset. The value is applied as a dp vertical
    // offset.
    val translationY = toolbarAnimatorY?.value?.value ?: 0f

    if (filteredToolbarItems.isEmpty()) return
    // Provides the current colors so UnifiedToolbarButton can read its default icon tint.
    CompositionLocalProvider(LocalToolbarState provides toolbarState.value) {
        Column(
            modifier
                .offset(y = translationY.dp)
                .fillMaxWidth()
                .background(toolbarState.value.colors.background)
                .noRippleClickable { delegate.onToolbarClicked() }
                .pointerInput(Unit) {
                    // requireUnconsumed = false starts tracking even when a child has already
                    // consumed the down. Only the first drag change of a gesture passes true to
                    // onDrag. onFling runs once after verticalDrag returns, whether the pointer
                    // lifted or the drag ended otherwise.
                    awaitEachGesture {
                        val down = awaitFirstDown(requireUnconsumed = false)
                        velocityTracker.resetTracking()
                        firstDragEvent.value = true
                        verticalDrag(down.id) { change ->
                            velocityTracker.addPointerInputChange(change)
                            model.animator?.onDrag(toolbarPosition, change.positionChange().y, firstDragEvent.value)
                            firstDragEvent.value = false
                        }
                        model.animator?.onFling(toolbarPosition, velocityTracker.calculateVelocity().y)
                    }
                }
                .testTag("unifiedToolbar")
                .semantics {
                    unifiedToolbarPosition = position
                    unifiedToolbarModel = model
                    unifiedToolbarLoading = toolbarState.value.loadingProgress != null
                    unifiedToolbarName = name
                    // The hosting context must be a HomeActivity for this cast to succeed.
                    unifiedToolbarBrowsingMode = (context as HomeActivity).browsingModeManager.mode
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val modeTop = toolbarPosition == ToolbarPosition.TOP
            // At the bottom, the divider sits on the upper edge and the progress bar above the
            // rows. The top layout below mirrors this, so the border always faces the page
            // content.
            if (!modeTop) {
                Divider(
                    modifier = Modifier.fillMaxWidth(), color = toolbarState.value.colors.border, thickness = 1.dp, startIndent = 0.dp
                )
                if (showProgressBar) {
                    // The progress bar needs both showProgressBar and a non-null loadingProgress.
                    toolbarState.value.loadingProgress?.let {
                        YouProgressBar(
                            Modifier.height(dimensionResource(R.dimen.you_toolbar_progress_bar_height)),
                            it,
                            toolbarState.value.colors.progressBarBrush
                        )
                    }
                }
            }

            // Measures only the row block, not the divider or progress bar. The model gets the
            // requested position rather than the resolved one, together with the current auto-top
            // flag.
            MeasureConstrainedViewSize(
                { _, measuredHeight ->
                    currentToolbarHeight.value = measuredHeight
                    model.onToolbarHeightChanged(position, measuredHeight, isAutoTop.value)
                }
            ) {
                Column {
                    // Rows flagged hideWhenKeyboardIsOpened drop out unless the combined keyboard
                    // state is Closed. This changes the measured height, so the model is told
                    // about the new height.
                    filteredToolbarItems.forEach { row ->
                        if (actualKeyboardState == KeyboardState.Closed || !row.hideWhenKeyboardIsOpened) {
                            UnifiedToolbarRow(
                                list = row.items,
                                state = toolbarState.value,
                                padding = row.padding,
                                spaceBetween = row.evenlySpaced,
                            )
                        }
                    }
                }
            }

            if (modeTop) {
                if (showProgressBar) {
                    toolbarState.value.loadingProgress?.let {
                        YouProgressBar(
                            Modifier.height(dimensionResource(R.dimen.you_toolbar_progress_bar_height)),
                            it,
                            toolbarState.value.colors.progressBarBrush
                        )
                    }
                }
                Divider(
                    modifier = Modifier.fillMaxWidth(), color = toolbarState.value.colors.border, thickness = 1.dp, startIndent = 0.dp
                )
            }
        }
    }
}

/**
 * The touch box size comes from item.size, and the icon has its own width and height inside it.
 * The tint is the item's override color if set, else the provided toolbar icon color.
 */
@Composable
fun UnifiedToolbarButton(
    modifier: Modifier = Modifier,
    item: ToolbarItem.Button
) {
    val space = dimensionResource(item.size.res)
    val width = dimensionResource(item.iconWidth)
    val height = dimensionResource(item.iconHeight)
    val contentDescription = item.description?.let { stringResource(it) }
    val localContentColor = item.overrideTint?.let { colorResource(it) } ?: LocalToolbarState.current.colors.icon
    Box(
        modifier
            .size(space)
            .run {
                val onClick = item.onClick
                // With onClick set, click and optional long press are wired. With only a long
                // press, taps get an empty handler. With neither, no clickable modifier is added.
                when {
                    onClick != null -> {
                        noRippleCombinedClickable(onLongClick = item.onLongPress, onClick = onClick)
                    }
                    item.onLongPress != null -> {
                        noRippleCombinedClickable(onLongClick = item.onLongPress, onClick = {})
                    }
                    else -> {
                        this
                    }
                }
            }
            .testTag(item.testTag),
        contentAlignment = Alignment.Center
    ) {
        // Coil loads item.icon and the chosen color is applied as a tint filter.
        AsyncImage(
            model = item.icon,
            contentDescription = contentDescription,
            modifier = Modifier
                .width(width)
                .height(height),
            contentScale = item.contentScale,
            colorFilter = ColorFilter.tint(localContentColor)
        )
    }
}

/**
 * Taps call item.onClick only while clickEnabled is true, and nothing happens if onClick is null.
 * The same flag is passed to the item's content.
 */
@Composable
fun UnifiedToolbarCustomButton(
    modifier: Modifier = Modifier,
    item: ToolbarItem.CustomButton,
    state: ToolbarState,
) {
    // Starts true and is remembered per call site. This composable never changes it.
    val clickEnabled = remember { mutableStateOf(true) }
    Box(
        modifier
            .noRippleClickable {
                if (clickEnabled.value) {
                    item.onClick?.invoke()
                }
            }
            .testTag(item.testTag),
        contentAlignment = Alignment.Center
    ) {
        // The content lambda is called with this RowScope as its receiver argument, plus the
        // toolbar state and the current enabled flag.
        Row { item.content(this, state, clickEnabled.value) }
    }
}

/**
 * Padding values are dimension resource ids turned into Dp here. With no padding object, the row
 * gets the fixed default height. With one, height comes from the content plus any top and bottom
 * padding.
 */
@Composable
internal fun UnifiedToolbarRow(
    modifier: Modifier = Modifier,
    list: List<ToolbarItem>,
    state: ToolbarState,
    height: Dp = dimensionResource(R.dimen.you_unified_toolbar_row_height),
    padding: ToolbarRow.ToolbarRowPadding? = null,
    spaceBetween: Boolean = false,
) {
    val defaultPadding = dimensionResource(R.dimen.you_unified_toolbar_row_padding_horizontal)
    val topPadding = padding?.top?.let { dimensionResource(it) }
    val bottomPadding = padding?.bottom?.let { dimensionResource(it) }
    // Start and end fall back to the default horizontal padding separately. Example: a padding
    // object with only top set keeps default start and end, adds top padding and drops the fixed
    // height.
    val startPadding = padding?.start?.let { dimensionResource(it) } ?: defaultPadding
    val endPadding = padding?.end?.let { dimensionResource(it) } ?: defaultPadding
    Row(
        modifier
            .iff(padding == null) { this.height(height) }
            .padding(
                start = startPadding,
                end = endPadding
            )
            .iff(topPadding != null) { padding(top = topPadding!!) }
            .iff(bottomPadding != null) { padding(bottom = bottomPadding!!) }
            .testTag("unifiedToolbarRow"),
        if (spaceBetween) Arrangement.SpaceBetween else Arrangement.Start,
        Alignment.CenterVertically
    ) {
        // Items are laid out in list order. Item types other than the three handled here are
        // skipped.
        list.forEach {
            when (it) {
                is ToolbarItem.Button -> {
                    UnifiedToolbarButton(item = it)
                }
                is ToolbarItem.CustomButton -> {
                    UnifiedToolbarCustomButton(item = it, state = state)
                }
                is ToolbarItem.Custom -> {
                    // Custom items draw themselves from the state and their test tag, with no
                    // wrapping Box or click handling.
                    it.content(state, it.testTag)
                }
                else -> Unit
            }
        }
    }
}
