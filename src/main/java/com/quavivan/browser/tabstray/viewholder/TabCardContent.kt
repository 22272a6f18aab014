/*
 * Draws one tab card for the tabs tray grid with Compose: a thumbnail area, a favicon and title
 * row, and a round button in the top-right corner. The card reads the view holder's activeTabState
 * and imageState flows as Compose state. A one-time effect loads the thumbnail from the holder's
 * thumbnail storage and writes the result back into imageState, and that write redraws the
 * thumbnail area. Taps and long presses on the card, and taps on the corner button, go to the
 * holder's interactor. Whether a tap opens, closes, selects or deselects the tab depends on the
 * selection holder's contents and the tray mode.
 */
package com.quavivan.browser.tabstray.viewholder

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.quavivan.browser.R
import com.quavivan.browser.components.tabs.TabIconLoader
import com.quavivan.browser.ext.iff
import com.quavivan.browser.tabstray.Mode
import com.quavivan.browser.tabstray.Normal
import com.quavivan.browser.tabstray.TabImageState
import com.quavivan.browser.tabstray.data.Tab
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.rememberPainter
import com.quavivan.browser.utils.compose.textDimensionResource

import java.util.concurrent.CancellationException

import mozilla.components.concept.base.images.ImageLoadRequest

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabCardContent(selectMode: Mode, tab: Tab, holder: YouGridTabViewHolder) {
    // The view holder's setBorder writes this flow, so a change in the active flag redraws only
    // the border and leaves the rest of the card as it is.
    val selectedState = holder.activeTabState.collectAsState()
    val imageState = holder.imageState.collectAsState()
    // Keyed on tab.icon, so the bitmap conversion runs again only when the icon object changes; a
    // null icon gives null, and the title row then skips the favicon and its spacer.
    val icon = remember(tab.icon)
    {
        mutableStateOf(tab.icon?.asImageBitmap())
    }
    val radius = dimensionResource(R.dimen.you_tab_revamp_radius)
    val width = dimensionResource(R.dimen.you_tab_revamp_width)
    val height = dimensionResource(R.dimen.you_tab_revamp_height)
    val title_spacing = dimensionResource(R.dimen.you_tab_revamp_title_spacing)
    val row_margin_horizontal = dimensionResource(R.dimen.you_tab_revamp_title_row_margin_horizontal)
    val size = dimensionResource(R.dimen.you_tab_revamp_close_size)
    val margin = dimensionResource(R.dimen.you_tab_revamp_close_margin)
    val close_icon_size = dimensionResource(R.dimen.you_tab_revamp_close_icon_size)
    val favicon_size = dimensionResource(R.dimen.you_tab_revamp_favicon_size)
    val favicon_spacing = dimensionResource(R.dimen.you_tab_revamp_favicon_spacing)
    val font_size = textDimensionResource(R.dimen.you_tab_revamp_font_size)
    val line_height = textDimensionResource(R.dimen.you_tab_revamp_line_height)
    val placeholder_icon_size = dimensionResource(R.dimen.you_tab_revamp_placeholder_size)
    val placeholder_icon_radius = dimensionResource(R.dimen.you_tab_revamp_placeholder_radius)
    val fontWeight = FontWeight.Medium
    val close_description = stringResource(R.string.you_tab_revamp_close_description)
    val activePrimaryBorder = colorResource(R.color.you_primary)
    val ui_primary = colorResource(R.color.you_3_ui_primary)
    val ui_tertiary = colorResource(R.color.you_3_ui_tertiary)
    val gray_primary = colorResource(R.color.you_3_grayscale_primary)
    val grayscale_secondary = colorResource(R.color.you_3_grayscale_secondary)
    val close = rememberPainter(R.drawable.you_revamp_close)
    val checked = rememberPainter(R.drawable.you_check)
    val interactionSource = remember { MutableInteractionSource() }
    // A long press always selects the tab, whatever the current selection or mode.
    val onLongClick: () -> Unit = { holder.interactor.onSelect(tab) }
    // With nothing selected and the store in Normal mode, a tap opens the tab; otherwise it
    // toggles this tab's selection. For example, with only tab a selected, tapping a deselects it
    // and tapping b adds b.
    val onClick: () -> Unit = {
        if (holder.holder.selectedItems.isEmpty() && holder.store.state.mode is Normal) {
            holder.interactor.onOpen(tab)
        } else if (holder.holder.getSelectedIds().contains(tab.id)) {
            holder.interactor.onDeselect(tab)
        } else {
            holder.interactor.onSelect(tab)
        }
    }
    // Loads the thumbnail once; a missing or cancelled load shows the placeholder
    LaunchedEffect(Unit) {
        try {
            // The request carries the tab id, the holder's pixel thumbnailSize and the private
            // flag; await suspends until storage resolves the load.
            val bitmap = holder.thumbnailStorage.loadThumbnail(
                ImageLoadRequest(tab.id, holder.thumbnailSize, tab.private)
            ).await()
            // This flow is collected above, so the write moves the thumbnail area from Loading to
            // Image or Placeholder.
            holder.imageState.value =
                if (bitmap != null) TabImageState.Image(bitmap.asImageBitmap()) else TabImageState.Placeholder
        } catch (e: CancellationException) {
            holder.imageState.value = TabImageState.Placeholder
        }
    }
    // The clip comes before combinedClickable so that the ripple stays inside the rounded corners.
    val iStateModifier = Modifier
        .clip(RoundedCornerShape(radius))
        .combinedClickable(
            interactionSource = interactionSource,
            indication = ripple(),
            onLongClick = onLongClick,
            onClick = onClick
        )
    // The corner button is a later child of this Box, so it draws over the card and is placed with
    // its own TopEnd alignment.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = iStateModifier
    ) {
        val cardModifier = Modifier.width(width)
        Column(
            cardModifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val state = imageState.value
            // The thumbnail area has a fixed width and height and a grayscale fill; that fill is
            // all that shows while the state is Loading, since the spacer draws nothing.
            val background = grayscale_secondary.let {
                Modifier
                    .width(width)
                    .height(height)
                    .clip(RoundedCornerShape(radius))
                    .background(it)
            }
            val cardBorder = selectedState.value
            val activeTabBorder = activePrimaryBorder
            val activeShape = radius
            // cardBorder comes from activeTabState and is the condition given to iff; the border
            // reuses the clip radius so that the outline follows the rounded corners.
            val biff = background.iff(cardBorder) {
                border(1.dp, activeTabBorder, RoundedCornerShape(activeShape))
            }
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = biff,
                content = {
                    when (state) {
                        is TabImageState.Loading -> {
                            // The spacer holds the area's size while the thumbnail is loading.
                            Spacer(Modifier.fillMaxSize())
                        }
                        is TabImageState.Placeholder -> {
                            // When there is no bitmap, TabIconLoader is given the tab URL and the
                            // placeholder size and radius.
                            TabIconLoader(
                                url = tab.url,
                                placeholderSize = placeholder_icon_size,
                                placeholderRadius = placeholder_icon_radius
                            )
                        }
                        is TabImageState.Image -> {
                            // Crop fills the whole area, and TopStart alignment keeps the top-left
                            // of the thumbnail while cutting off overflow at the bottom and right.
                            Image(
                                modifier = Modifier.fillMaxSize(),
                                bitmap = state.image,
                                contentDescription = null,
                                alignment = Alignment.TopStart,
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }
            )
            Spacer(modifier = Modifier.height(title_spacing))
            Row(
                modifier = Modifier.padding(horizontal = row_margin_horizontal)
            ) {
                icon.value?.let {
                    Image(
                        bitmap = it,
                        contentDescription = null,
                        modifier = Modifier.size(favicon_size).clip(
                            CircleShape
                        )
                    )
                    Spacer(modifier = Modifier.width(favicon_spacing))
                }
                // weight(1f) gives the title whatever width the favicon leaves, so the ellipsis
                // falls at the end of the row.
                Text(
                    text = tab.title,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    color = ui_primary,
                    fontSize = font_size,
                    fontWeight = fontWeight,
                    lineHeight = line_height,
                    fontFamily = interFont,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        val innerModifier = Modifier.align(Alignment.TopEnd)
        // In Normal mode the corner button closes the tab by id; in any other mode it toggles
        // selection in the same way as a card tap.
        val onClose: () -> Unit = {
            if (selectMode == Normal) holder.interactor.onClose(tab.id)
            else {
                val isSelected = holder.holder.getSelectedIds().contains(tab.id)
                if (isSelected) holder.interactor.onDeselect(tab)
                else {
                    holder.interactor.onSelect(tab)
                }
            }
        }
        // Anchored at the top-right with equal top and end insets and a fixed square size; the
        // zero content padding lets the icon centre in the full circle.
        val align = innerModifier.padding(top = margin, end = margin).size(size)
        val padding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
        val button_bgColor = gray_primary
        val shape = CircleShape
        Button(
            onClick = onClose,
            modifier = align,
            elevation = null,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = button_bgColor
            ),
            contentPadding = padding,
            content = {
                val selectedIds = holder.holder.getSelectedIds()
                val selectedState = remember(tab.id, selectedIds)
                {
                    // Keyed on tab.id and the selected-id collection, so the flag is computed
                    // again when either key changes.
                    mutableStateOf(holder.holder.getSelectedIds().contains(tab.id))
                }
                if (selectMode == Normal || selectedState.value) {
                    // A selected tab shows the check in any mode. In Normal mode an unselected tab
                    // shows the close glyph. In other modes an unselected tab gets an empty
                    // circle.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        val image = Modifier.size(close_icon_size)
                        val painter = if (selectedState.value) checked else close
                        // The SrcIn tint recolours the glyph's opaque pixels to the tertiary
                        // colour, so both drawables look the same whatever their own colours.
                        Image(
                            modifier = image,
                            painter = painter,
                            contentDescription = close_description,
                            contentScale = ContentScale.FillBounds,
                            colorFilter = ColorFilter.tint(
                                ui_tertiary,
                                BlendMode.SrcIn
                            )
                        )
                    }
                }
            }
        )
    }
}
