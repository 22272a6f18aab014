/*
 * Draws the grid card for a tab group and wires its taps, reading its state from a
 * YouGridTabGroupViewHolder. It collects the holder's tabs and highlight flows and picks a title
 * by group type. Whenever the tab list changes, it launches one thumbnail load per quadrant for
 * the first four tabs and resets unused quadrants to Loading. The card body is the holder's
 * TabPreviewGrid above a title row with an icon, and a circular button in the top-end corner
 * closes the group in normal mode or toggles its selection otherwise. Taps on the card open,
 * select or deselect the group through the holder's interactor, depending on the current
 * selection.
 */
package com.quavivan.browser.tabstray.viewholder

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.quavivan.browser.R
import com.quavivan.browser.ext.iff
import com.quavivan.browser.tabstray.Mode
import com.quavivan.browser.tabstray.Normal
import com.quavivan.browser.tabstray.TabImageState
import com.quavivan.browser.tabstray.data.InactiveGroup
import com.quavivan.browser.tabstray.data.QueryGroup
import com.quavivan.browser.tabstray.data.TabGroup
import com.quavivan.browser.tabstray.data.UserGroup
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.rememberPainter
import com.quavivan.browser.utils.compose.textDimensionResource
import kotlinx.coroutines.launch
import kotlin.math.min

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun YouGridTabGroupViewHolderBind2(
    selectMode: Mode,
    group: TabGroup,
    holder: YouGridTabGroupViewHolder,
) {
    // True while setBorder has marked the card selected; it drives the outline on the preview
    // area.
    val activeTab by holder.activeTabState.collectAsState()
    // Computed again when the group or its tab count changes. Group types other than the three
    // listed throw.
    val title by remember(group, group.size) {
        // For example, a UserGroup of 3 tabs shows "3 " followed by holder.userTitle, and a
        // QueryGroup shows its query text.
        mutableStateOf(
            when (group) {
                is InactiveGroup -> holder.inactiveTitle
                is UserGroup -> "${group.size} ${holder.userTitle}"
                is QueryGroup -> group.query
                else -> throw NoWhenBranchMatchedException()
            },
        )
    }
    val tabs by holder.tabsState.collectAsState()
    val radius = dimensionResource(id = R.dimen.you_tab_revamp_radius)
    // Preview
    val width = dimensionResource(id = R.dimen.you_tab_revamp_width)
    val height = dimensionResource(id = R.dimen.you_tab_revamp_height)
    val titleSpacing = dimensionResource(id = R.dimen.you_tab_revamp_title_spacing)
    val titleRowMarginHorizontal = dimensionResource(id = R.dimen.you_tab_revamp_title_row_margin_horizontal)
    val faviconSize = dimensionResource(id = R.dimen.you_tab_revamp_favicon_size)
    val faviconSpacing = dimensionResource(id = R.dimen.you_tab_revamp_favicon_spacing)
    val closeSize = dimensionResource(id = R.dimen.you_tab_revamp_close_size)
    val closeMargin = dimensionResource(id = R.dimen.you_tab_revamp_close_margin)
    val closeIconSize = dimensionResource(id = R.dimen.you_tab_revamp_close_icon_size)
    val previewSpacing = dimensionResource(id = R.dimen.you_tab_group_revamp_preview_spacing)
    val fontSize = textDimensionResource(
        id = R.dimen.you_tab_revamp_font_size,
    )
    val lineHeight = textDimensionResource(
        id = R.dimen.you_tab_revamp_line_height,
    )
    val closeDescription = stringResource(id = R.string.you_tab_revamp_close_description)
    val primaryMenuLeadingIcon = colorResource(id = R.color.you_primary)
    val primaryMenuHeadline = colorResource(id = R.color.you_3_ui_primary)
    val primaryMenuSupportText = colorResource(id = R.color.you_3_ui_tertiary)
    val secondaryMenuLeadingIcon = colorResource(id = R.color.you_3_grayscale_primary)
    val primaryMenuTrailingIcon = colorResource(id = R.color.you_3_grayscale_secondary)
    val leadingIcon = rememberPainter(resId = R.drawable.you_revamp_tabs)
    val trailingIcon = rememberPainter(resId = R.drawable.you_revamp_close)
    val checkIcon = rememberPainter(resId = R.drawable.you_check)
    val interaction = remember { MutableInteractionSource() }

    // Restarts whenever the collected list changes, which cancels loads still running for the old
    // list. Each load runs in its own child coroutine, so the quadrants fill in parallel and in
    // any order.
    LaunchedEffect(key1 = tabs) {
        val thumbnails = listOf(
            holder.topStartImageState,
            holder.topEndImageState,
            holder.bottomStartImageState,
            holder.bottomEndImageState,
        )

        // Tab index maps to the quadrant order top-start, top-end, bottom-start, bottom-end; tabs
        // past the fourth get no preview.
        tabs.take(4).forEachIndexed { index, tab ->
            launch { holder.loadThumbnail(tab, thumbnails[index]) }
        }

        // Slots without a tab are reset, starting from the last one.
        val start = min(4, tabs.size)
        // With 2 tabs, start is 2, so the first two of the reversed list, bottom-end and
        // bottom-start, go back to Loading. With 4 or more tabs nothing is reset, and with no tabs
        // all four are reset.
        thumbnails.reversed().take(4 - start).forEach {
            it.value = TabImageState.Loading
        }
    }

    // The whole card is clipped to the card radius, so the ripple from the click handler stays
    // inside the rounded shape.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(radius))
            .combinedClickable(
                interactionSource = interaction,
                indication = ripple(),
                onLongClick = { holder.interactor.onSelect(group) },
            ) {
                // On a short tap, with nothing selected and the store in Normal mode, the group
                // opens; otherwise the tap toggles the group's selection. The mode is read from
                // the store at tap time, not from selectMode. A long press, set above, always
                // calls onSelect, even for a group that is already selected.
                when {
                    holder.holder.selectedItems.isEmpty() && holder.store.state.mode is Normal
                    -> holder.interactor.onOpenGroup(group)
                    holder.holder.getSelectedIds().contains(group.id)
                    -> holder.interactor.onDeselect(group)
                    else -> holder.interactor.onSelect(group)
                }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.width(width),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // The preview area has the fixed card height, and its background shows through the
            // spacing between previews. The outline is added only while activeTab is true.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(height)
                    .clip(RoundedCornerShape(radius))
                    .background(primaryMenuTrailingIcon)
                    .iff(activeTab) {
                        border(
                            width = 1.dp,
                            color = primaryMenuLeadingIcon,
                            shape = RoundedCornerShape(radius)
                        )
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // TabPreviewGrid is a member of the holder that extends ColumnScope, so it is
                // called inside with(holder) to supply the holder alongside this Column's scope.
                with(holder) {
                    TabPreviewGrid(spacing = previewSpacing)
                }
            }

            Spacer(Modifier.height(titleSpacing))

            Row(
                modifier = Modifier.padding(horizontal = titleRowMarginHorizontal),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The SrcIn tint repaints the icon's drawn pixels in the headline colour while
                // keeping the icon's alpha shape.
                val leadingIconFilter = ColorFilter.tint(
                    primaryMenuHeadline,
                    BlendMode.SrcIn
                )

                Image(
                    painter = leadingIcon,
                    contentDescription = null,
                    modifier = Modifier.size(faviconSize),
                    colorFilter = leadingIconFilter,
                )

                Spacer(Modifier.width(faviconSpacing))

                // A weight with fill set to false lets the title take only the width it needs, up
                // to the room left after the icon, so a long title ellipsizes on one line.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f, false),
                    color = primaryMenuHeadline,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Medium,
                    fontFamily = interFont,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    lineHeight = lineHeight,
                )
            }
        }

        // Drawn over the card in the Box's top-end corner. In Normal mode it closes the group by
        // id; otherwise it toggles selection the same way a card tap does. It tests the selectMode
        // parameter, not the store's mode.
        Button(
            onClick = {
                if (selectMode == Normal) {
                    holder.interactor.onClose(group.id)
                } else {
                    val contains = holder.holder.getSelectedIds().contains(group.id)
                    if (contains) {
                        holder.interactor.onDeselect(group)
                    } else {
                        holder.interactor.onSelect(group)
                    }
                }
            },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = closeMargin,
                    end = closeMargin,
                )
                .size(closeSize),
            elevation = null,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = secondaryMenuLeadingIcon,
            ),
            contentPadding = PaddingValues(0.dp),
        ) {
            val selectedIds = holder.holder.getSelectedIds()
            // Keyed on the selected id set as well as the group id, so any change in the selection
            // recomputes whether this group is selected.
            val state = remember(group.id, selectedIds) {
                mutableStateOf(holder.holder.getSelectedIds().contains(group.id))
            }
            // In Normal mode the button shows the close icon, or the check icon if the group is
            // selected. In any other mode only a selected group shows the check, and an unselected
            // one shows an empty circle.
            if (selectMode == Normal || state.value) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    val trailingIconFilter = ColorFilter.tint(
                        primaryMenuSupportText,
                        BlendMode.SrcIn
                    )

                    Image(
                        painter = when (state.value) {
                            true -> checkIcon
                            false -> trailingIcon
                        },
                        contentDescription = closeDescription,
                        modifier = Modifier.size(closeIconSize),
                        contentScale = ContentScale.FillBounds,
                        colorFilter = trailingIconFilter
                    )
                }
            }
        }
    }
}
