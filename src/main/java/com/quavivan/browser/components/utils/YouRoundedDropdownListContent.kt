/*
 * Builds the body of a dropdown list as a composable function object. Each call either skips or
 * lays out a full-width LazyColumn with the height of its content, and a
 * YouRoundedDropdownListItems builds the rows of that column. The builder is cached in the
 * composition and is rebuilt only when one of its keys changes. While the inputs stay equal, the
 * LazyColumn gets the same builder object on every recomposition.
 */
package com.quavivan.browser.components.utils

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal class YouRoundedDropdownListContent<T : Any>(
    private val dropdownItemHeight: Dp,
    private val margin: Dp,
    private val dirty: Int,
    private val inactiveBorderColor: Color,
    private val filteredItemsDelegate: State<List<Pair<T, Int>>>,
    private val dismiss: () -> Unit,
    private val getKey: (T) -> Any,
    private val getText: (T) -> String,
    private val onSelect: (index: Int) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // The body runs unless the incoming change flags and the composer together allow skipping.
        // In that case the else branch jumps past this group without emitting anything.
        if ((changed and 11) != 2 || !composer.skipping) {
            val modifier = Modifier.fillMaxWidth().wrapContentHeight()
            // Every constructor value except dirty is a cache key, so a new state holder,
            // callback, size or color forces a fresh item builder.
            val keys = arrayOf<Any?>(
                filteredItemsDelegate,
                getKey,
                dropdownItemHeight,
                getText,
                onSelect,
                dismiss,
                margin,
                inactiveBorderColor)

            // remembers the list content until one of the keys changes
            composer.startReplaceableGroup(-568225417)
            var invalid = false
            // All keys are checked with or and no early exit, because each composer.changed call
            // also records its key for the next comparison.
            for (key in keys) {
                invalid = invalid or composer.changed(key)
            }
            var content = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, as on the first composition,
            // so the builder is created in that case too.
            if (invalid || content === Composer.Empty) {
                content = YouRoundedDropdownListItems(
                    dropdownItemHeight,
                    margin,
                    dirty,
                    inactiveBorderColor,
                    filteredItemsDelegate,
                    dismiss,
                    getKey,
                    getText,
                    onSelect)
                composer.updateRememberedValue(content)
            }
            composer.endReplaceableGroup()

            // The remembered value is cast back to the builder type that LazyColumn expects, which
            // the cached YouRoundedDropdownListItems implements.
            LazyColumn(
                modifier,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                content as (LazyListScope) -> Unit,
                composer,
                6,
                254)

        } else {
            composer.skipToGroupEnd()
        }
    }
}
