/*
 * Renders one entry of the filtered dropdown list at a given index, as a rounded option row.
 * Clicking a row reports the pair's stored index through onSelect and then calls dismiss. A
 * divider follows each row except the last one in the filtered state.
 */
package com.quavivan.browser.components.utils

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlin.Pair
import kotlin.collections.lastIndex

// One row of the dropdown list, followed by a divider unless it is the last row.
@Suppress("unused", "INAPPLICABLE_JVM_NAME")
internal class DropdownListItemContent(
    private val items: List<Pair<Any, Int>>,
    private val dropdownItemHeight: Dp,
    private val getText: (Any) -> String,
    private val margin: Dp,
    private val inactiveBorderColor: Color,
    private val onSelect: (Int) -> Unit,
    private val dismiss: () -> Unit,
    private val filteredItemsState: State<List<Pair<Any, Int>>>,
) : @Composable LazyItemScope.(Int) -> Unit {
  @Composable
  override fun LazyItemScope.invoke(index: Int) {
    // The row takes its entry from the captured items list, and the divider check below reads the
    // live filtered state.
    val item: Pair<Any, Int> = items[index]
    // The option gets only the pair's first element. The second element travels inside the click
    // lambda.
    YouRoundedDropdownOption(
      item = item.first,
      itemHeight = dropdownItemHeight,
      getText = getText,
      onClick = DropdownListSelectLambda(onSelect = onSelect, item = item, dismiss = dismiss),
    )
    // With three entries lastIndex is 2, so rows 0 and 1 get a divider. With an empty list
    // lastIndex is -1, so no index matches.
    if (index != filteredItemsState.value.lastIndex) {
      Divider(
        color = inactiveBorderColor,
        modifier = Modifier
            .padding(horizontal = margin),
      )
    }
  }
}
