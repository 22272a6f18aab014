/*
 * Shows a centred logo with a title underneath as the empty-chat placeholder, and fades it out
 * while the software keyboard is open. The keyboard state drives a visibility flag, which in turn
 * sets the target of an animated alpha applied to the whole column. The column stays in the layout
 * at any alpha, so the space it takes up does not change when it fades.
 */
package com.quavivan.chat.ui.component.chrp.nullState

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.KeyboardState
import com.quavivan.chat.ui.utils.keyboardAsState
import dimens.NullStateDimens
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.chrp_null_state_text
import resources.null_state_logo
import resources.null_state_logo_description

@Composable
fun NullState(
    modifier: Modifier = Modifier,
) {
    val logo = painterResource(Res.drawable.null_state_logo)
    val title = stringResource(Res.string.chrp_null_state_text)
    // Delegated state, so any change in keyboard state recomposes this function and restarts the
    // effect below.
    val keyboardState by keyboardAsState()
    // Starts as true, so if the keyboard is already open on first composition, the content shows
    // briefly and then fades out.
    var contentVisible by remember { mutableStateOf(true) }
    // Animates toward 1f or 0f over 400 ms. If the target flips partway through, for example when
    // the keyboard closes 200 ms into a fade-out, the animation heads back to 1f from its current
    // value instead of jumping.
    val nullStateAlpha by animateFloatAsState(
        targetValue = if (contentVisible) 1f else 0f,
        animationSpec = tween(400),
        label = "nullStateAlpha",
    )

    // Hide the content while the keyboard is open
    LaunchedEffect(keyboardState) {
        // The effect also runs on first composition, so the initial flag always matches the
        // current keyboard state.
        contentVisible = when (keyboardState) {
            KeyboardState.Opened -> false
            KeyboardState.Closed -> true
        }
    }

    Box(modifier, contentAlignment = Alignment.Center) {
        // Alpha applies to the logo and the title together, so both fade in step.
        Column(
            Modifier.fillMaxWidth().alpha(nullStateAlpha),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                logo,
                contentDescription = stringResource(Res.string.null_state_logo_description),
                modifier = Modifier.size(NullStateDimens.logoWidth, NullStateDimens.logoHeight)
            )
            Spacer(Modifier.height(NullStateDimens.logoSpacing))
            // The title uses the older colour set and the lumen font from the theme.
            Text(
                title,
                color = theme.oldColors.uiPrimary,
                fontSize = NullStateDimens.titleFontSize,
                fontWeight = FontWeight.ExtraLight,
                fontFamily = theme.lumen,
                textAlign = TextAlign.Center,
                lineHeight = NullStateDimens.titleLineHeight
            )
        }
    }
}
