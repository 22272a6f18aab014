/*
 * Renders one add-on as a home list row whose trailing control follows a local install state: an
 * add button, a progress spinner, or a details arrow. Tapping the row navigates with installed set
 * to false. Tapping the button starts an install through the caller's onInstall, and the state
 * moves to Installed or back to NotInstalled when onInstall calls the matching callback. The title
 * and description have the word Firefox removed before display.
 */
package com.quavivan.browser.components.home.addons

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.quavivan.browser.R
import com.quavivan.browser.components.home.HomeListItem
import com.quavivan.browser.components.home.HomeListItemButton
import com.quavivan.browser.utils.compose.rememberPainter
import mozilla.components.feature.addons.Addon
import mozilla.components.feature.addons.ui.translate
import mozilla.components.feature.addons.ui.translateName

@Composable
fun AddonCard(
    addon: Addon,
    state: AddonInstallState = AddonInstallState.NotInstalled,
    onInstall: (addon: Addon, onInstallComplete: () -> Unit, onInstallFailed: () -> Unit) -> Unit,
    onNavigate: (addon: Addon, installed: Boolean) -> Unit,
    useCoil: Boolean = true,
) {
    val context = LocalContext.current
    // remember has no key, so the state parameter only seeds the first composition; a later change
    // to it from the caller is ignored.
    var installState by remember { mutableStateOf(state) }

    // Keeps only the first word, cut again at the first hyphen: "Firefox Dark-Reader Pro" becomes
    // "Dark-Reader Pro" after trim, then "Dark-Reader", then "Dark".
    val title = addon.translateName(context)
        .replace("Firefox", "", ignoreCase = true)
        .trim()
        .split(' ')[0]
        .split('-')[0]
    // Newlines are removed without a replacement space, so text on adjacent lines runs together.
    val description = addon.translatableSummary.translate(addon, context)
        .replace("\n", "")
        .replace("Firefox", "", ignoreCase = true)

    val iconPainter = rememberAsyncImagePainter(
        model = addon.iconUrl,
    )
    val primaryColor = colorResource(id = R.color.you_primary)
    // SrcAtop tints only the icon's opaque pixels, recoloring both button images to the secondary
    // text color.
    val iconFilter = ColorFilter.tint(
        color = colorResource(id = R.color.you_text_secondary),
        blendMode = BlendMode.SrcAtop,
    )

    val detailsArrowImage = rememberPainter(
        R.drawable.you_right_arrow,
        useCoil,
    )
    val detailsPadding = dimensionResource(
        id = R.dimen.you_home_addon_card_details_button_padding
    )
    // The accessibility labels use the shortened title, not the full add-on name.
    val detailsContentDescription = "open details for $title"
    val addButtonImage = rememberPainter(R.drawable.you_add, useCoil)
    val addPadding = dimensionResource(
        id = R.dimen.you_home_addon_card_add_button_padding
    )
    val addContentDescription = "install $title"

    HomeListItem(
        icon = iconPainter,
        title = title,
        description = description,
        rating = addon.rating?.average ?: 0F,
        onItemClick = {
            onNavigate.invoke(addon, false)
        },
        onButtonClick = {
            when (installState) {
                AddonInstallState.NotInstalled -> {
                    // Switching to Installing before calling onInstall sends repeated taps to the
                    // no-op branch while the install runs.
                    installState = AddonInstallState.Installing

                    onInstall.invoke(addon, {
                        // Success callback; the toast uses the application context.
                        installState = AddonInstallState.Installed
                        Toast.makeText(
                            context.applicationContext,
                            "Addon installed",
                            Toast.LENGTH_LONG
                        ).show()
                    }, {
                        // Failure callback; returning to NotInstalled brings back the add button
                        // so the user can retry.
                        installState = AddonInstallState.NotInstalled
                        Toast.makeText(
                            context.applicationContext,
                            "Failed to install addon",
                            Toast.LENGTH_LONG
                        ).show()
                    })
                }
                AddonInstallState.Installing -> {
                    // no-op
                }
                AddonInstallState.Installed -> {
                    // Unlike a row tap, the button on an installed add-on navigates with installed
                    // set to true.
                    onNavigate.invoke(addon, true)
                }
            }
        },
        interactionContent = {
            val buttonColor = colorResource(id = R.color.fx_mobile_layer_color_1)
            when (installState) {
                // Each state here pairs with the branch of the same name in onButtonClick above.
                AddonInstallState.NotInstalled -> {
                    HomeListItemButton(
                        backgroundColor = buttonColor,
                        image = {
                            Image(
                                painter = addButtonImage,
                                contentDescription = addContentDescription,
                                modifier = Modifier
                                    .padding(addPadding)
                                    .fillMaxSize(),
                                colorFilter = iconFilter,
                            )
                        }
                    )
                }
                // No button is drawn while installing, and the no-op branch ignores taps.
                AddonInstallState.Installing -> {
                    CircularProgressIndicator(
                        modifier = Modifier.fillMaxSize(),
                        color = primaryColor,
                        strokeWidth = 2.dp,
                    )
                }
                AddonInstallState.Installed -> {
                    HomeListItemButton(
                        backgroundColor = buttonColor,
                        image = {
                            Image(
                                painter = detailsArrowImage,
                                contentDescription = detailsContentDescription,
                                modifier = Modifier
                                    .padding(detailsPadding)
                                    .fillMaxSize(),
                                colorFilter = iconFilter,
                            )
                        }
                    )
                }
            }
        },
    )
}
