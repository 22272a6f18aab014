/*
 * Fills a LazyListScope with one dropdown option for each filtered entry, read from a State each
 * time the builder runs. The first row is preceded by a blank spacer and the last row is followed
 * by one, so both ends of the list are padded. Each spacer is one item height plus the margin.
 * Clicking an option reports the entry's paired index and then closes the dropdown.
 */
package com.quavivan.browser.components.utils

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal class YouRoundedDropdownListItems<T : Any>(
    private val dropdownItemHeight: Dp,
    private val margin: Dp,
    private val dirty: Int,
    private val inactiveBorderColor: Color,
    private val filteredItemsDelegate: State<List<Pair<T, Int>>>,
    private val dismiss: () -> Unit,
    private val getKey: (T) -> Any,
    private val getText: (T) -> String,
    private val onSelect: (index: Int) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        // The list is captured once per builder call, so the key and content lambdas below index
        // the same list even if the state changes later.
        val filteredItems = filteredItemsDelegate.value
        LazyColumn.items(
            filteredItems.size,
            { index -> (getKey)(filteredItems[index].first) },
            { null },
            { index ->
                if (index == 0) {
                    Spacer(
                        modifier = (Modifier.fillMaxWidth()
                            .run {
                                // With an item height of 48.dp and a margin of 8.dp, the spacer is
                                // at least 56.dp tall.
                                defaultMinSize(
                                    minHeight = dropdownItemHeight + margin
                                )
                            })
                    )
                }
                val item = filteredItems[index]
                YouRoundedDropdownOption(
                    item = item.first,
                    height = dropdownItemHeight,
                    textColor = inactiveBorderColor,
                    getText = getText,
                    onClick = {
                        // the second value is the item's position in the unfiltered list
                        (onSelect)(item.second)
                        (dismiss)()
                    })
                if (index == (filteredItems.size - 1)) {
                    Spacer(
                        modifier = (Modifier.fillMaxWidth()
                            .run {
                                defaultMinSize(
                                    minHeight = dropdownItemHeight + margin
                                )
                            })
                    )
                }
            }
        )
    }
}
