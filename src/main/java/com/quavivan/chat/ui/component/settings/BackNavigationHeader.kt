/*
 * Draws a screen header: a top spacer, then a full-width box where a back icon button and a title
 * share one line. The caller supplies the title and the back callback. onBack defaults to an empty
 * lambda, so the button still shows when no callback is passed, but tapping it does nothing.
 */
package com.quavivan.chat.ui.component.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.quavivan.chat.ui.theme.getTheme
import app.resources.Dimens
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.ic_back_arrow

@Composable
fun BackNavigationHeader(
    modifier: Modifier = Modifier,
    title: String,
    onBack: () -> Unit = {}
) {
    // fillMaxWidth is chained after the caller's modifier, so the header fills whatever width that
    // modifier leaves.
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(Dimens.headerTopSpacing))
        // The back button sits at the start while the title is centered across the full width
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
            // The icon has a null contentDescription, so accessibility services get no label for
            // this button.
            androidx.compose.material.IconButton(
                onClick = onBack,
                content = {
                    Icon(
                        painter = painterResource(Res.drawable.ic_back_arrow),
                        contentDescription = null,
                    )
                }
            )
            // Because the row spans the full width, the title is centered on the whole header
            // rather than on the space after the button, so a long title can reach under the icon.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically) {
                // textAlign only has an effect when the title wraps onto several lines; a single
                // line is already centered by the Row.
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    color = com.quavivan.chat.ui.theme.getTheme().oldColors.uiPrimary,
                    style = com.quavivan.chat.ui.theme.getTheme().oldType.title2
                )
            }
        }
    }
}
