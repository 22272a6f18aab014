/*
 * Draws rounded, bordered card images for site tiles. The url overload first looks for a bundled
 * drawable: a prefix match on the query-url or domain string, or a substring match against a table
 * of known sites. If nothing matches, it falls back to ColoredIconLoader and shows a transparent
 * bordered placeholder until WithIcon delivers the site's icon. Both paths render through the
 * icon/drawable overload, which clips, fills and borders the painter. A separate overload draws a
 * single-letter tile instead.
 */
package com.quavivan.browser.components.utils

import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.quavivan.browser.R
import com.quavivan.browser.home.YouDefaultSite
import java.util.Locale
import mozilla.components.browser.icons.compose.IconLoaderState
import org.mozilla.fenix.ext.ColoredIconLoader
import org.mozilla.fenix.ext.Placeholder
import org.mozilla.fenix.ext.WithIcon

// Empty composable content for card images.
internal val EmptyCardImageContent: @Composable () -> Unit = {}

@Composable
fun CardImage(
    modifier: Modifier = Modifier,
    icon: IconLoaderState.Icon? = null,
    drawableId: Int? = null,
    imageBackupColor: Color,
    borderColor: Color,
    cardSize: Dp,
    cornerSize: Dp,
    contentDescription: String? = null,
) {
    // Uses the loaded icon's own color when both the icon and its color are present; otherwise it
    // falls back to imageBackupColor.
    val backgroundColor = icon?.color?.let { Color(it) } ?: imageBackupColor
    val shape = RoundedCornerShape(cornerSize)
    // Dp.Unspecified means the card fills its parent. The url overload defaults cardSize to
    // Dp.Unspecified, so its cards fill unless a size is passed.
    val boxModifier = if (cardSize == Dp.Unspecified) {
        modifier.fillMaxSize()
    } else {
        modifier.size(cardSize)
    }

    Box(
        modifier = boxModifier,
        contentAlignment = Alignment.Center,
    ) {
        // A loaded icon's painter wins over drawableId. If neither is given, the Box still takes
        // its size but draws nothing.
        val painter = icon?.painter ?: drawableId?.let{ rememberAsyncImagePainter(it) }
        if (painter != null) {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape)
                    .background(backgroundColor)
                    .border(BorderStroke(width = 1.dp, color = borderColor), shape),
                contentScale = ContentScale.FillBounds,
            )
        }
    }
}

@Composable
fun CardImage(
    modifier: Modifier = Modifier,
    url: String,
    cardSize: Dp = Dp.Unspecified,
    cornerSize: Dp = 0.dp,
    borderColor: Color = Color.Transparent,
    imageBackupColor: Color = Color.White,
    contentDescription: String? = null,
) {
    val context = LocalContext.current
    val shape = RoundedCornerShape(cornerSize)

    val youQueryUrl = stringResource(R.string.you_query_url)
    val youDomain = stringResource(R.string.you_domain)

    // Keys are the enum names lowercased with the device locale, so ESPN becomes "espn". They are
    // later matched with contains, so any url containing that text gets the bundled logo. The map
    // is made mutable so the Amazon entry can be added.
    val siteIcons: MutableMap<String, Int> = mapOf(
        YouDefaultSite.Facebook to R.drawable.you_default_site_facebook,
        YouDefaultSite.Target to R.drawable.you_default_site_target,
        YouDefaultSite.Walmart to R.drawable.you_default_site_walmart,
        YouDefaultSite.BlockFi to R.drawable.you_default_site_blockfi,
        YouDefaultSite.Ebay to R.drawable.you_default_site_ebay,
        YouDefaultSite.Booking to R.drawable.you_default_site_booking,
        YouDefaultSite.ESPN to R.drawable.you_espn,
        YouDefaultSite.X to R.drawable.you_x,
    ).mapKeys { it.key.name.lowercase(Locale.getDefault()) }
        .toMutableMap()
    // The Amazon key comes from a string resource. If it equals an existing key, it replaces that
    // key's drawable.
    siteIcons[context.getString(R.string.you_default_site_amazon_url)] = R.drawable.you_amazon_logo

    // Local helper that forwards every styling argument of the outer call and swaps in a bundled
    // drawable.
    @Composable
    fun card(drawableId: Int) {
        CardImage(
            modifier = modifier,
            drawableId = drawableId,
            imageBackupColor = imageBackupColor,
            borderColor = borderColor,
            cardSize = cardSize,
            cornerSize = cornerSize,
            contentDescription = contentDescription,
        )

    }

    // Set whenever a bundled drawable was drawn. It keeps the icon loader below from also running.
    var overrideUrl = false
    when {
        // The query-url prefix is tested before the domain prefix, so a url matching both gets the
        // favicon.
        url.startsWith(youQueryUrl) -> {
            card(drawableId = R.drawable.you_favicon)
            overrideUrl = true
        }
        url.startsWith(youDomain) -> {
            card(drawableId = R.drawable.you_logo_square)
            overrideUrl = true
        }
        else -> {
            // Entries are tried in insertion order, with the Amazon entry last. The break stops at
            // the first hit, so only one card is emitted.
            for ((siteUrl, siteDrawableId) in siteIcons) {
                if (url.contains(siteUrl)) {
                    card(drawableId = siteDrawableId)
                    overrideUrl = true
                    break
                }
            }
        }
    }

    // No bundled image matched, so load the site's own icon.
    if (!overrideUrl) {
        ColoredIconLoader(
            context = context,
            url = url,
        ) {

            // Shown while the icon loads: the same clip and border with a transparent fill, sized
            // by cardSize.
            Placeholder {
                Surface(
                    modifier = Modifier
                        .size(cardSize)
                        .clip(shape)
                        .border(BorderStroke(1.dp, borderColor), shape),
                    color = Color.Transparent,
                ) {
                }
            }
            // The loaded icon is passed without a drawableId, so its painter and color drive the
            // card.
            WithIcon { loadedIcon ->
                CardImage(
                    modifier = modifier,
                    icon = loadedIcon,
                    imageBackupColor = imageBackupColor,
                    borderColor = borderColor,
                    cardSize = cardSize,
                    cornerSize = cornerSize,
                )
            }
        }
    }
}

/**
 * A [size] tile with [clipSize] rounded corners on [iconBackground], showing the first letter of
 * [fallback] (upper-cased) in [iconTint]; used where a row has no icon of its own.
 */
@Composable
fun CardImage(
    fallback: String,
    size: Dp,
    clipSize: Dp,
    iconBackground: Color,
    iconTint: Color,
) {
    Box(
        modifier = Modifier
            .size(size)
            .clip(RoundedCornerShape(clipSize))
            .background(iconBackground),
        contentAlignment = Alignment.Center,
    ) {
        // Shows the upper-cased first letter at 60% of the tile size. For example, "news" on a
        // 40dp tile gives "N" at 24sp, and an empty fallback shows empty text.
        Text(
            text = fallback.firstOrNull()?.uppercase() ?: "",
            color = iconTint,
            fontSize = (size.value * 0.6f).sp,
        )
    }
}
