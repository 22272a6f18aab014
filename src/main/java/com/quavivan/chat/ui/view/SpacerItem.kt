package com.quavivan.chat.ui.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.utils.iff
import app.resources.Dimens

/**
 * Full-width gap of Dimens.spacerHeight. With filled set, iff applies FilledSpacerModifier from a
 * composable lambda: the object itself has no composable invoke for iff to call.
 */
internal class SpacerItem(
    private val filled: Boolean
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) = Spacer(
        modifier = Modifier
            .height(Dimens.spacerHeight)
            .fillMaxWidth()
            .iff(filled) { FilledSpacerModifier(this) }
    )
}
