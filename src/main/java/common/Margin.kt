package common

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import spacing.EdgeInsets

/** Space kept around the element, outside what the following modifiers draw. */
fun Modifier.margin(insets: EdgeInsets): Modifier =
    padding(start = insets.start, top = insets.top, end = insets.end, bottom = insets.bottom)
