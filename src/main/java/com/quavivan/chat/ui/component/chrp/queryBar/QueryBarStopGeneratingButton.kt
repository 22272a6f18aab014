/*
 * Draws the circular button that stops an in-progress generation. An outer clickable Surface,
 * sized to the shared query bar button size and aligned to the row's bottom, holds an IconButton.
 * The IconButton's content is a filled inner circle carrying the stop icon. Both the Surface and
 * the IconButton call onStopGenerating.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.getTheme
import app.resources.Dimens
import app.resources.strings.Res
import app.resources.strings.stop_generating_description
import app.resources.strings.stop_icon
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

/**
 * The opt-in is needed because the Material Surface overload that takes onClick is marked
 * ExperimentalMaterialApi.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RowScope.QueryBarStopGeneratingButton(
    modifier: Modifier = Modifier,
    onStopGenerating: () -> Unit
) {
    // vectorResource and stringResource are composable reads, so they are resolved here in the
    // composable body and then captured by the Image below.
    val stopGeneratingIcon = vectorResource(Res.drawable.stop_icon)
    val stopGeneratingDescription = stringResource(Res.string.stop_generating_description)

    // The outer Surface gets no explicit colour, so Surface's default colour applies to the ring
    // left around the inner circle.
    Surface(
        onClick = onStopGenerating,
        modifier = modifier
            .align(Alignment.Bottom)
            .size(Dimens.queryBarButtonSize),
        shape = CircleShape,
        content = {
            IconButton(
                onClick = onStopGenerating,
                content = {
                    // Filled inner circle, inset slightly from the outer button
                    Surface(
                        modifier = Modifier.fillMaxSize().padding(2.dp),
                        shape = CircleShape,
                        color = getTheme().colors.foreground1,
                        content = {
                            Image(
                                imageVector = stopGeneratingIcon,
                                contentDescription = stopGeneratingDescription,
                                contentScale = ContentScale.FillWidth
                            )
                        }
                    )
                }
            )
        }
    )
}
