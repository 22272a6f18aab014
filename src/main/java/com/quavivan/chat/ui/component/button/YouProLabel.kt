/*
 * Draws a compact pill-shaped label: a flat, fixed-height card in the theme's background3 colour,
 * holding a brand-tinted icon and then caller-supplied text, centred in one row.
 */
package com.quavivan.chat.ui.component.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.contentTextColor
import com.quavivan.chat.ui.theme.theme
import dimens.HeightDimens
import dimens.IconDimens
import dimens.RadiusDimens
import dimens.SpacingDimens
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource
import resources.Res
import resources.ic_you_pro
import resources.you_pro

/**
 * The text parameter is shown as given, while the icon's accessibility description always comes
 * from the you_pro string resource, whatever text says.
 */
@Composable
fun YouProLabel(
    text: String,
) {
    // Height is fixed by HeightDimens.label while width wraps the content, so longer text widens
    // the pill instead of growing it vertically; zero elevation keeps it flat.
    Card(
        modifier = Modifier
            .height(HeightDimens.label)
            .wrapContentWidth(),
        shape = RoundedCornerShape(RadiusDimens.label),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        colors = CardDefaults.cardColors(containerColor = theme.colors.background3),
    ) {
        Box(
            modifier = Modifier.padding(horizontal = SpacingDimens.labelHorizontal),
            contentAlignment = Alignment.Center,
        ) {
            // fillMaxHeight stretches the row to the card's fixed height so CenterVertically
            // centres icon and text inside it; spacedBy puts 2.dp between the two.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentSize(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is sized to IconDimens.label and tinted forgroundBrand, unlike the
                // text, which takes its colour from contentTextColor().
                Icon(
                    imageVector = vectorResource(Res.drawable.ic_you_pro),
                    contentDescription = stringResource(Res.string.you_pro),
                    modifier = Modifier.size(IconDimens.label),
                    tint = theme.colors.forgroundBrand,
                )
                Text(
                    text = text,
                    color = contentTextColor(),
                    style = theme.type.labelXSmall,
                )
            }
        }
    }
}
