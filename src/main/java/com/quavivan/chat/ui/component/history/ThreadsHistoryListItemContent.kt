package com.quavivan.chat.ui.component.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.component.Loader
import dimens.Sizes

/**
 * Loading item of the threads history list: a spacer above the default loader.
 */
@Composable
fun LazyItemScope.ThreadsHistoryListItemContent() {
    Column {
        // Offsets the loader from the top of the list by the shared list spacing.
        Spacer(Modifier.height(Sizes.listTopSpacing))
        Loader()
    }
}
