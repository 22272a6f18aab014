/*
 * Draws the dropdown's field: a query text field while expanded, or the selected item's label
 * while collapsed, with an arrow icon at the end in both states. Expanded state, query text, arrow
 * scale and the filtered list all come in as Compose state objects, so reading them here
 * recomposes the field when they change. Once the field is drawn, a launched effect keyed on the
 * expanded flag gets the host view, context, owners and a remembered popup holder. A disposable
 * effect shares that same holder, so both effects work with one popup reference.
 */
package com.quavivan.browser.components.utils

import android.widget.PopupWindow
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.youCursor
import kotlin.jvm.internal.Ref
import kotlin.Pair
import android.content.Context
import android.view.View

// Content of the dropdown field: the query input while expanded, the selected item's text otherwise,
// plus the arrow and the effects that show and dismiss the popup list.
@Suppress("unused", "INAPPLICABLE_JVM_NAME")
internal class DropdownBodyLambda(
    private val containerInnerHorizontalMargin: Dp,
    private val maxWidth: Dp,
    private val arrowStartMargin: Dp,
    private val requester: FocusRequester,
    private val textColor: Color,
    private val fontSize: TextUnit,
    private val letterSpacing: TextUnit,
    private val cursorColor: Color,
    private val dirty: Int,
    private val queryState: MutableState<String>,
    private val openKeyboardWithDropdown: Boolean,
    private val text: @Composable (Modifier, String) -> Unit,
    private val getText: (Any) -> String,
    private val items: List<Any>,
    private val selected: Int,
    private val arrowWidth: Dp,
    private val arrowHeight: Dp,
    private val arrow: Painter,
    private val expandedState: MutableState<Boolean>,
    private val arrowScaleState: State<Float>,
    private val offset: Ref.LongRef,
    private val yOffsetPx: Int,
    private val size: Ref.LongRef,
    private val dropdownListHeight: Dp,
    private val dropdownListItemHeight: Dp,
    private val dropdownListMargin: Dp,
    private val elevation: Dp,
    private val dropdownShape: RoundedCornerShape,
    private val backgroundColor: Color,
    private val inactiveBorderColor: Color,
    private val filteredItemsState: MutableState<List<Pair<Any, Int>>>,
    private val getKey: (Any) -> Any,
    private val onSelect: (Int) -> Unit,
    private val dirtyInner: Int,
    private val dirty1: Int,
    private val dirty2: Int,
) : @Composable () -> Unit {
  /**
   * Order matters: the Box and its contents are emitted first, then the composition locals are
   * read and both effects are registered. The effects are outside the Box, so they run for both
   * the expanded and the collapsed state.
   */
  @Composable
  override fun invoke() {
    Box(
      modifier = Modifier
          .fillMaxSize()
          .padding(horizontal = containerInnerHorizontalMargin),
      contentAlignment = Alignment.TopStart,
    ) {
      // Reading expandedState.value here subscribes this scope, so toggling the flag swaps between
      // the text field and the label.
      val isExpanded: Boolean = expandedState.value
      if (isExpanded) {
        // The field's width leaves out the arrow's start margin. For example, a maxWidth of 240.dp
        // with an arrowStartMargin of 24.dp gives a 216.dp field.
        val textFieldModifier: Modifier = Modifier
            .wrapContentHeight()
            .width(maxWidth - arrowStartMargin)
            .focusRequester(requester = requester)
            .align(alignment = Alignment.CenterStart)
        val textStyle: TextStyle = TextStyle(
          color = textColor,
          fontSize = fontSize,
          fontWeight = FontWeight.Medium,
          fontFamily = interFont,
          letterSpacing = letterSpacing,
        )
        // A zero extraPadding is passed, so the cursor brush gets only the tint.
        val cursorBrush: LinearGradient = youCursor(
          extraPadding = 0,
          tint = cursorColor,
        )
        // remember keyed on queryState reuses the change handler until a different state object is
        // passed in.
        BasicTextField(
          value = queryState.value,
          onValueChange = remember(queryState) { DropdownQueryChange(queryState = queryState) },
          modifier = textFieldModifier,
          textStyle = textStyle,
          cursorBrush = cursorBrush,
        )
        if (openKeyboardWithDropdown) {
          // Keyed on Unit, this runs once each time the expanded branch enters composition.
          // Collapsing removes the branch and cancels the effect, and expanding again launches it
          // anew.
          LaunchedEffect(key1 = Unit, block = remember(requester) { DropdownFocusEffect(requester = requester) })
        }
      } else {
        val modifier: Modifier = Modifier
            .align(alignment = Alignment.CenterStart)
        // selected must be a valid index into items, or this lookup throws
        // IndexOutOfBoundsException. getText turns the chosen item into the label shown while
        // collapsed.
        text(modifier, getText(items[selected]))
      }
      // The arrow is drawn in both states. Only its vertical scale follows arrowScaleState, so a
      // value of -1f mirrors it upside down and 1f leaves it as is.
      Image(
        painter = arrow,
        contentDescription = null,
        modifier = Modifier
            .padding(start = arrowStartMargin)
            .width(width = arrowWidth)
            .height(height = arrowHeight)
            .scale(
              scaleX = 1.0f,
              scaleY = arrowScaleState.value,
            )
            .align(alignment = Alignment.CenterEnd),
      )
    }
    val context: Context = LocalContext.current
    val view: View = LocalView.current
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    val savedStateOwner: SavedStateRegistryOwner = LocalSavedStateRegistryOwner.current
    // The holder is remembered, so the same reference survives recompositions and is shared by
    // both effects below.
    val popupRef: Ref.ObjectRef<PopupWindow?> = remember { Ref.ObjectRef<PopupWindow?>() }
    // Keyed on expandedState.value, this effect is cancelled and restarted on every open or close.
    // It gets the popup holder, the view, the owners and the shared offset and size refs.
    LaunchedEffect(key1 = expandedState.value, block = DropdownOpenEffect(popupRef = popupRef, context = context, view = view, offset = offset, yOffsetPx = yOffsetPx, size = size, lifecycleOwner = lifecycleOwner, savedStateOwner = savedStateOwner, expandedState = expandedState, requester = requester, maxWidth = maxWidth, dropdownListHeight = dropdownListHeight, dropdownListItemHeight = dropdownListItemHeight, dropdownListMargin = dropdownListMargin, elevation = elevation, dropdownShape = dropdownShape, backgroundColor = backgroundColor, inactiveBorderColor = inactiveBorderColor, filteredItemsState = filteredItemsState, getText = getText, getKey = getKey, onSelect = onSelect, dirty = dirtyInner, dirty1 = dirty1, dirty2 = dirty, dirty3 = dirty2))
    // Keyed on Unit, this is set up once and disposed only when the composable leaves composition,
    // not on each toggle.
    DisposableEffect(key1 = Unit, effect = DropdownDisposeEffect(popupRef = popupRef))
  }
}
