package com.quavivan.browser.components.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.quavivan.browser.R
import com.quavivan.browser.components.utils.ImageBackground
import com.quavivan.browser.home.SignUpFragment
import com.quavivan.browser.utils.compose.interFont
import androidx.compose.ui.res.stringResource
import org.mozilla.fenix.BrowserDirection
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.ext.settings

/**
 * [Composable] Signup view
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalComposeUiApi::class)
@Suppress("LongMethod")
@Composable
fun SignUpComponent(fragment: SignUpFragment? = null) {
    // The surface and its background are transparent, so only the rounded card below is visible
    // over whatever lies behind it.
    Surface(
        modifier = Modifier
            .background(Color.Transparent, shape = RectangleShape)
            .fillMaxWidth()
            .wrapContentHeight(),
        color = Color.Transparent,
    ) {
        val cornerRadius = dimensionResource(R.dimen.you_container_card_corner_radius)
        val backgroundColor = colorResource(id = R.color.fx_mobile_layer_color_2)
        // BottomCenter keeps the card anchored to the bottom edge when the surrounding space is
        // taller than the card.
        Box(contentAlignment = Alignment.BottomCenter) {
            // The card's height is fixed at 720dp, so the weighted spacers below stretch or shrink
            // to fill it rather than letting the content set the height. Only the top corners are
            // rounded.
            Card(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(720.dp),
                shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
                backgroundColor = backgroundColor,
                elevation = 0.dp,
            ) {
                // Views
                val logo = rememberAsyncImagePainter(model = R.drawable.you_logo_vector)
                val logoDescription = stringResource(id = R.string.you_logo_description)
                val preferredSourcesDescription =
                    stringResource(id = R.string.you_signup_preferred_sources_description)
                val accessMoreAppsDescription =
                    stringResource(id = R.string.you_signup_access_more_apps_description)
                val preferredSources: AsyncImagePainter
                val accessMoreApps: AsyncImagePainter
                // The painter pair is picked from the current system theme, and the choice is made
                // again whenever that theme changes during composition. Both painters always come
                // from the same branch, so the two images never mix light and dark variants.
                if (isSystemInDarkTheme()) {
                    preferredSources =
                        rememberAsyncImagePainter(model = R.drawable.you_preferred_sources_dark)
                    accessMoreApps =
                        rememberAsyncImagePainter(model = R.drawable.you_access_more_apps_dark)
                } else {
                    preferredSources = rememberAsyncImagePainter(
                        model = R.drawable.you_preferred_sources,
                    )
                    accessMoreApps =
                        rememberAsyncImagePainter(model = R.drawable.you_access_more_apps)
                }
                val dividerHeight = dimensionResource(R.dimen.you_divider_height)
                val dividerTopMargin = dimensionResource(R.dimen.you_signup_divider_top_margin)
                val transparent = colorResource(id = R.color.you_black_transparent_0)
                val dark = colorResource(id = R.color.you_black_transparent_14)
                // The transparent ends on both sides of the darker middle make the divider fade
                // out toward the left and right edges.
                val dividerBrush = Brush.horizontalGradient(
                    colors = listOf(transparent, dark, transparent),
                )
                val title = stringResource(id = R.string.you_signup_title)
                val tagline = stringResource(id = R.string.you_signup_tagline)
                val buttonAccept = stringResource(id = R.string.you_signup_button_accept)
                val buttonDecline = stringResource(id = R.string.you_signup_button_decline)

                // Paddings
                val handleHeight = dimensionResource(R.dimen.you_signup_handle_height)
                val handleTopMargin = dimensionResource(R.dimen.you_signup_handle_top_margin)
                val logoWidth = dimensionResource(R.dimen.you_signup_logo_width)
                val logoHeight = dimensionResource(R.dimen.you_signup_logo_height)
                val logoTopMargin = dimensionResource(R.dimen.you_signup_logo_top_margin)
                val titleHeight = dimensionResource(R.dimen.you_signup_title_height)
                val titleTopMargin = dimensionResource(R.dimen.you_signup_title_top_margin)
                val taglineHeight = dimensionResource(R.dimen.you_signup_tagline_height)
                val taglineTopMargin = dimensionResource(R.dimen.you_signup_tagline_top_margin)
                val imageWidth = dimensionResource(R.dimen.you_signup_image_width)
                val imageHeight = dimensionResource(R.dimen.you_signup_image_height)
                val preferredSourcesTopMargin =
                    dimensionResource(R.dimen.you_signup_preferred_sources_top_margin)
                val accessMoreAppsTopMargin =
                    dimensionResource(R.dimen.you_signup_access_more_apps_top_margin)
                val buttonAcceptWidth = dimensionResource(R.dimen.you_signup_button_accept_width)
                val buttonAcceptTopMargin =
                    dimensionResource(R.dimen.you_signup_button_accept_top_margin)
                val buttonAcceptCornerRadius =
                    dimensionResource(R.dimen.you_signup_button_accept_corner_radius)
                val buttonAcceptColor = colorResource(id = R.color.you_primary)
                val buttonDeclineTopMargin =
                    dimensionResource(R.dimen.you_signup_button_decline_top_margin)
                val buttonDeclineBottomMargin =
                    dimensionResource(R.dimen.you_signup_button_decline_bottom_margin)
                val buttonHeight = dimensionResource(R.dimen.you_signup_button_height)

                // Colors
                val colorPrimary = colorResource(id = R.color.you_text_primary)
                val colorSecondary = colorResource(id = R.color.you_text_secondary)
                val colorPrimaryInverted = colorResource(id = R.color.you_text_primary_inverted)

                // URL
                val signupUrl = stringResource(id = R.string.you_signup_url)

                ImageBackground(
                    R.drawable.you_gradient_signup,
                    Modifier.wrapContentSize(Alignment.TopCenter),
                    Modifier,
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Each margin dimension is used as a Column weight, not a fixed height, so
                        // the gaps share whatever height is left over after the fixed-size
                        // children in proportion to their dp values. For example, with 270dp left
                        // over and weights summing to 90, a 30dp margin becomes a 90dp gap. Only
                        // the ratios between these dimensions matter. Every one of them must be
                        // greater than zero, because Compose rejects a zero or negative weight.
                        Spacer(Modifier.weight(logoTopMargin.value))
                        // The logo's top padding reserves room equal to the handle's top margin
                        // plus its height. Changing either handle dimension shifts the logo by the
                        // same amount.
                        Image(
                            painter = logo,
                            contentDescription = logoDescription,
                            modifier = Modifier
                                .padding(top = handleTopMargin + handleHeight)
                                .width(logoWidth)
                                .height(logoHeight),
                        )

                        Spacer(Modifier.weight(titleTopMargin.value))
                        // At 0.9 of the width, the title leaves 5% of the width free on each side.
                        // The fixed height does not grow to fit longer text.
                        Text(
                            text = title,
                            modifier = Modifier
                                .fillMaxWidth(0.9f)
                                .height(titleHeight),
                            color = colorSecondary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = interFont,
                            letterSpacing = (-0.5).sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp,
                        )

                        Spacer(Modifier.weight(taglineTopMargin.value))
                        // The tagline uses the same 0.9 width as the title and also has a fixed
                        // height.
                        Text(
                            text = tagline,
                            modifier = Modifier
                                .fillMaxWidth(0.9f)
                                .height(taglineHeight),
                            color = colorPrimary,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = interFont,
                            letterSpacing = (-0.36).sp,
                            textAlign = TextAlign.Center,
                        )

                        Spacer(Modifier.weight(preferredSourcesTopMargin.value))
                        Image(
                            painter = preferredSources,
                            contentDescription = preferredSourcesDescription,
                            modifier = Modifier
                                .width(imageWidth)
                                .height(imageHeight),
                        )

                        Spacer(Modifier.weight(accessMoreAppsTopMargin.value))
                        Image(
                            painter = accessMoreApps,
                            contentDescription = accessMoreAppsDescription,
                            modifier = Modifier
                                .width(imageWidth)
                                .height(imageHeight),
                        )

                        Spacer(Modifier.weight(dividerTopMargin.value))
                        Box(
                            modifier = Modifier
                                .height(dividerHeight)
                                .fillMaxWidth()
                                .background(dividerBrush),
                        )

                        Spacer(Modifier.weight(buttonAcceptTopMargin.value))
                        // The accept action clears showHomeSignupButton before it tries to
                        // navigate. The flag is therefore cleared even when the activity is not a
                        // HomeActivity and no tab opens. With no fragment, both steps do nothing.
                        Button(
                            onClick = {
                                (fragment?.context)?.settings()?.showHomeSignupButton = false
                                (fragment?.activity as? HomeActivity)?.openToBrowserAndLoad(
                                    searchTermOrURL = signupUrl,
                                    newTab = true,
                                    from = BrowserDirection.FromHome,
                                )
                            },
                            modifier = Modifier
                                .width(buttonAcceptWidth)
                                .height(buttonHeight),
                            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                            shape = RoundedCornerShape(buttonAcceptCornerRadius),
                            colors = ButtonDefaults.buttonColors(backgroundColor = buttonAcceptColor),
                        ) {
                            Text(
                                text = buttonAccept,
                                color = colorPrimaryInverted,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = interFont,
                                letterSpacing = (-0.15).sp,
                                textAlign = TextAlign.Center,
                            )
                        }

                        Spacer(Modifier.weight(buttonDeclineTopMargin.value))
                        // Declining only dismisses the dialog and leaves showHomeSignupButton
                        // unchanged. Without a fragment or dialog, the click does nothing.
                        Button(
                            onClick = {
                                fragment?.dialog?.dismiss()
                            },
                            modifier = Modifier
                                .wrapContentWidth()
                                .height(buttonHeight),
                            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                            shape = RectangleShape,
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                        ) {
                            Text(
                                text = buttonDecline,
                                color = colorPrimary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = interFont,
                                letterSpacing = (-0.15).sp,
                                textAlign = TextAlign.Center,
                            )
                        }

                        // The last weighted spacer pulls the decline button up off the card's
                        // bottom edge. Removing it would let the other gaps absorb all the
                        // leftover height.
                        Spacer(Modifier.weight(buttonDeclineBottomMargin.value))
                    }
                }
            }
        }
    }
}
