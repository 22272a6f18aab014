/*
 * Renders one weather card menu entry from a label resource, an optional icon, a padding pair and
 * a selected flag. A click runs the supplied action with this context and the onSelect callback.
 */
package com.quavivan.browser.home.weather

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quavivan.browser.components.home.apps.WeatherCardMenuItem
import androidx.compose.ui.res.stringResource

class WeatherHeaderViewHolderMenuItems(
    private val context: Context
) {
    @Composable operator fun invoke(
        @StringRes labelId: Int, @DrawableRes iconId: Int?, padding: Pair<Dp, Dp>?,
        isSelected: Boolean, onSelect: (Int) -> Unit, onClick: (Context, (Int) -> Unit) -> Unit,
        onSettingsClicked: () -> Unit
    ) {
        // A null pair means no padding on either side. For example, (8.dp to 16.dp) gives
        // startPadding 8 and endPadding 16, which reach WeatherCardMenuItem as 16, then 8.
        val (startPadding, endPadding) = padding ?: (0.dp to 0.dp)
        // The menu item takes the second padding value before the first one
        WeatherCardMenuItem(stringResource(labelId),iconId,endPadding,startPadding,isSelected)
        { onClick(context, onSelect) }
    }
}
