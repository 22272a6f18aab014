/*
 * Shows a recommended-wallpaper home card with a preview image and a single action button.
 * Pressing the button goes to onClick, and the always-visible close button goes to onDismiss. The
 * preview is loaded through Coil when useCoil is true, or through painterResource otherwise.
 */
package com.quavivan.browser.components.home.recommended

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.quavivan.browser.R
import com.quavivan.browser.components.home.HomeButton
import com.quavivan.browser.components.home.HomeCard
import com.quavivan.browser.utils.isNightMode

@Composable
fun WallpaperCard(
    useCoil: Boolean = true,
    onDismiss: () -> Unit,
    onClick: () -> Unit,
) {
    val heading = stringResource(id = R.string.you_recommended_wallpaper_title)
    val description = stringResource(R.string.you_recommended_wallpaper_description)
    val action = stringResource(R.string.you_recommended_wallpaper_button)

    val context = LocalContext.current
    val nightMode = isNightMode(context)

    // rememberAsyncImagePainter takes the drawable id as its model and keeps the painter across
    // recompositions. painterResource resolves the same drawable directly.
    val painter =
        if (useCoil) rememberAsyncImagePainter(R.drawable.you_wallpaper_preview)
        else painterResource(id = R.drawable.you_wallpaper_preview)

    // useCoil is not passed on here, so HomeCard's own default applies to the card frame.
    HomeCard(
        title = heading,
        description = description,
        showClose = true,
        onDismiss = onDismiss,
    ) {
        // The preview is centered horizontally within the card content and fixed at 126dp tall. A
        // null contentDescription marks it as decorative for accessibility services.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally).height(126.dp),
        )

        HomeButton(
            text = action,
            onClick = onClick
        )
    }
}
