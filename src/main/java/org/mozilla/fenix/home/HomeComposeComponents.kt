/*
 * Composables for the home screen that draw site favorites as tiles, a round close button and a
 * tappable AI suggestion card. None of them navigate or keep state themselves; each tap is handed
 * to a caller-supplied callback, with a site URL for favorites, the suggestion's query for the
 * card and no argument for the close button. Favorites builds its grid from FavoriteItem tiles.
 * Colors are read from color resources on each composition. The suggestion card also reads the
 * system dark-theme flag to pick which icon file to load.
 */
package org.mozilla.fenix.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quavivan.browser.R
import com.quavivan.browser.components.utils.CardImage
import com.quavivan.browser.utils.compose.YouCard
import com.quavivan.browser.utils.compose.interFont
import mozilla.components.feature.top.sites.TopSite
import org.mozilla.fenix.compose.Image
import org.mozilla.fenix.home.suggestions.model.AskWithAISuggestion

/**
 * Shows at most eight sites, in up to two rows of four, and entries after the eighth are never
 * drawn. An empty list still emits the first Row, with no children. For example, six favorites
 * give a first row with items 0 to 3, a 20dp spacer, then a second row with items 4 and 5.
 */
@Composable
fun Favorites(
    modifier: Modifier = Modifier,
    favorites: List<TopSite> = emptyList(),
    onClick: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween across the full width means a row with fewer than four tiles spreads them
        // with wider gaps than a full row, so the two rows may not line up column by column.
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            favorites.take(4).forEach { favorite ->
                FavoriteItem(favorite, onClick)
            }
        }
        
        // Add a second row if there are more than 4 favorites
        if (favorites.size > 4) {
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // drop(4).take(4) selects indices 4 through 7, so with eleven favorites the last
                // three are left out.
                favorites.drop(4).take(4).forEach { favorite ->
                    FavoriteItem(favorite, onClick)
                }
            }
        }
    }
}

/**
 * The fixed 64dp width gives every tile the same footprint whatever its title length, which is
 * what lets SpaceBetween in Favorites space four tiles evenly.
 */
@Composable
fun FavoriteItem(favorite: TopSite, onClick: (String) -> Unit) {
    Box(
        modifier = Modifier
            .width(64.dp)
            .clickable {
                // Only the URL is passed on, so the caller cannot tell apart two favorites that
                // share a URL.
                onClick(favorite.url)
            },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            YouCard(
                modifier = Modifier.size(64.dp),
                cardRadius = 15.dp,
                border = BorderStroke(0.1.dp, colorResource(R.color.you_3_stroke_secondary)),
                shadowRadius = 2.dp,
            ) {
                CardImage(
                    url = favorite.url,
                    contentDescription = stringResource(R.string.favorite_icon)
                )
            }
            // A null title is shown as an empty label. A long title is cut off at one line inside
            // the 64dp width.
            Text(
                text = favorite.title ?: "",
                color = colorResource(R.color.you_3_ui_tertiary),
                fontSize = 10.sp,
                fontWeight = FontWeight.W600,
                fontFamily = interFont,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}

/**
 * The caller's modifier is applied to the Button, not the Row. The Row always fills the available
 * width and uses Arrangement.End, so the button sits at the right edge.
 */
@Composable
fun CloseButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Zero content padding matters because Material's default button padding would leave
        // little or no room for the icon inside a 30dp circle. Null elevation removes the button
        // shadow.
        Button(
            onClick = onClick,
            modifier = modifier.size(30.dp),
            elevation = null,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.you_3_grayscale_primary)
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.you_revamp_close),
                contentDescription = stringResource(R.string.close_button),
                modifier = Modifier.size(12.dp),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(colorResource(R.color.you_3_ui_tertiary))
            )
        }
    }
}

/**
 * The opt-in is needed for the Material Card overload that takes onClick. Tapping anywhere on the
 * card sends the suggestion's query, not its displayed title.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AskWithAIItem(
    suggestion: AskWithAISuggestion,
    onClick: (String) -> Unit
) {
    val textPrimary = colorResource(R.color.you_3_ui_primary)
    val textTertiary = colorResource(R.color.you_3_ui_tertiary)
    val textQuaternary = colorResource(R.color.you_3_ui_quaternary)
    val backgroundPrimary = colorResource(R.color.you_3_background_primary)
    val strokeSecondary = colorResource(R.color.you_3_stroke_secondary)

    // The category icon variant follows the system theme
    val isDarkTheme = isSystemInDarkTheme()
    // A prefix P becomes P_dark.svg in dark theme and P_light.svg otherwise. The choice is remade
    // whenever the system theme changes and this recomposes.
    val categoryIconUrlPrefix = suggestion.categoryIconUrlPrefix
    val imageUrl = if (isDarkTheme) "${categoryIconUrlPrefix}_dark.svg" else "${categoryIconUrlPrefix}_light.svg"

    // The fixed 95dp height minus 15dp padding on each side leaves 65dp of inner height. The 60dp
    // thumbnail fits in that, while the text column must fit its content into the same space.
    Card(
        onClick = { onClick(suggestion.query) },
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(95.dp),
        shape = RoundedCornerShape(14.dp),
        backgroundColor = backgroundPrimary,
        border = BorderStroke(1.dp, strokeSecondary),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(15.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                space = 10.dp,
                alignment = Alignment.Start
            )
        ) {
            // The clip comes after size, so the 60dp square is cropped to fill it and then rounded
            // at 10dp corners.
            Image(
                url = suggestion.thumbnailUrl,
                contentDescription = stringResource(R.string.suggestion_icon),
                targetSize = 60.dp,
                modifier = Modifier
                    .size(60.dp)
                    .clip(RoundedCornerShape(10.dp)),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // With Clip overflow and two lines at most, a longer title is cut off without an
                // ellipsis.
                Text(
                    text = suggestion.title,
                    color = textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = interFont,
                    overflow = TextOverflow.Clip,
                    maxLines = 2,
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Coil loads the chosen URL asynchronously. The tint uses the default SrcIn
                    // blend, which recolors every opaque pixel of the icon with the quaternary
                    // color, so the icon's own colors do not show.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = stringResource(R.string.category_icon),
                        modifier = Modifier.size(15.dp),
                        contentScale = ContentScale.FillBounds,
                        colorFilter = ColorFilter.tint(textQuaternary)
                    )

                    // The category is kept to one line so the icon and label row stays a single
                    // line high.
                    Text(
                        text = suggestion.category,
                        color = textTertiary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = interFont,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
