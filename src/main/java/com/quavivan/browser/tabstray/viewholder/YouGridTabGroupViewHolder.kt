/*
 * Renders one tab group as a card in the tabs tray grid, drawing a two-by-two grid of tab previews
 * inside a ComposeView. The holder owns MutableStateFlow fields for the group's tabs, its
 * highlight, and one image and one URL per quadrant. A bind composable in this package collects
 * those flows, launches loadThumbnail into the image flows and calls TabPreviewGrid, which hands
 * each quadrant to TabPreview. Because the state lives in flows on the holder rather than in the
 * composition, writes from loads or from setBorder recompose the existing content without
 * rebuilding it. Click and selection handling goes through the interactor and selection holder
 * passed to the base class.
 */
package com.quavivan.browser.tabstray.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quavivan.browser.R
import com.quavivan.browser.components.tabs.TabIconLoader
import com.quavivan.browser.tabstray.TabImageState
import com.quavivan.browser.tabstray.YouTabInteractor
import com.quavivan.browser.tabstray.YouTabsTrayStore
import com.quavivan.browser.tabstray.data.Tab
import com.quavivan.browser.tabstray.data.TabGroup
import com.quavivan.browser.tabstray.data.TabTrayItem
import com.quavivan.browser.utils.getDimenInPx
import kotlinx.coroutines.flow.MutableStateFlow
import mozilla.components.browser.thumbnails.storage.ThumbnailStorage
import mozilla.components.concept.base.images.ImageLoadRequest
import org.mozilla.fenix.databinding.YouTabGroupBinding
import org.mozilla.fenix.selection.SelectionHolder
import java.util.concurrent.CancellationException

@SuppressLint("NonConstantResourceId")
class YouGridTabGroupViewHolder(
    view: View,
    val thumbnailStorage: ThumbnailStorage,
    val store: YouTabsTrayStore,
    val interactor: YouTabInteractor,
    val holder: SelectionHolder<TabTrayItem>,
) : YouBaseGridTabViewHolder(view, interactor, holder) {

    /**
     * The composition is disposed when the view tree's lifecycle is destroyed rather than when the
     * view is detached, so the content survives the list detaching and reattaching this view.
     */
    val binding = YouTabGroupBinding.bind(view as ComposeView).apply {
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
    }

    /**
     * Tabs of the bound group. The bind composable restarts thumbnail loading whenever this list
     * changes, and only the first four entries get previews.
     */
    val tabsState = MutableStateFlow(emptyList<Tab>())
    /**
     * Whether the card is highlighted. It is written only by setBorder and read by the bind
     * composable to draw the outline.
     */
    val activeTabState = MutableStateFlow(false)
    /**
     * Each quadrant has one image state, starting as Loading. loadThumbnail moves it to Image or
     * Placeholder, and the bind composable puts quadrants without a tab back to Loading.
     */
    val topStartImageState = MutableStateFlow<TabImageState>(TabImageState.Loading)
    val topEndImageState = MutableStateFlow<TabImageState>(TabImageState.Loading)
    val bottomStartImageState = MutableStateFlow<TabImageState>(TabImageState.Loading)
    val bottomEndImageState = MutableStateFlow<TabImageState>(TabImageState.Loading)
    /**
     * Each quadrant's URL is used only when its image is Placeholder; a null URL leaves that
     * quadrant blank.
     */
    val topStartUrlState = MutableStateFlow<String?>(null)
    val topEndUrlState = MutableStateFlow<String?>(null)
    val bottomStartUrlState = MutableStateFlow<String?>(null)
    val bottomEndUrlState = MutableStateFlow<String?>(null)

    // Each preview takes half of the tab height; 115 px when there is no context.
    val thumbnailSize = view.context?.let { getDimenInPx(R.dimen.you_tab_revamp_height, it) / 2 } ?: 115

    /**
     * Group titles are resolved once per holder. The inactive text is shown as is, while the user
     * text follows the tab count.
     */
    val inactiveTitle = view.context.getString(R.string.you_tabs_group_title_inactive)

    val userTitle = view.context.getString(R.string.you_tabs_group_title_user)

    /**
     * Loads one tab's thumbnail at thumbnailSize, passing the tab's private flag in the request,
     * and publishes the result into the given quadrant state. A null bitmap becomes Placeholder so
     * TabPreview falls back to the URL icon.
     */
    internal suspend fun loadThumbnail(
        tab: Tab,
        state: MutableStateFlow<TabImageState>,
    ) {
        val request = ImageLoadRequest(tab.id, thumbnailSize, tab.private)
        val thumbnail = thumbnailStorage.loadThumbnail(request)

        // If the awaiting coroutine is cancelled, for instance when the tab list changes and the
        // loading effect restarts, the catch still writes Placeholder into this quadrant.
        state.value = try {
            thumbnail.await()?.let {
                TabImageState.Image(it.asImageBitmap())
            } ?: TabImageState.Placeholder
        } catch (ce: CancellationException) {
            TabImageState.Placeholder
        }
    }

    /**
     * Lays out the four quadrants as two equal-weight rows split by spacing, each holding two
     * equal-weight previews split by the same spacing. It is declared as a ColumnScope extension
     * inside the holder, so callers need both the holder and a Column as receivers.
     */
    @Composable
    internal fun ColumnScope.TabPreviewGrid(spacing: Dp) {
        val grayscaleTertiary = colorResource(id = R.color.you_3_grayscale_tertiary)
        // Gives every preview an equal share of its row and the tertiary gray background. That
        // background shows in slots drawn as a Spacer or as a centred favicon.
        val tertiaryModifier: Modifier.() -> Modifier = {
            weight(1f)
                .background(grayscaleTertiary)
        }

        // Each flow is collected on its own, so a thumbnail that finishes loading recomposes the
        // grid without any rebind of the holder.
        val topStartImage by topStartImageState.collectAsState()
        val topStartUrl by topStartUrlState.collectAsState()
        val topEndImage by topEndImageState.collectAsState()
        val topEndUrl by topEndUrlState.collectAsState()
        val bottomStartImage by bottomStartImageState.collectAsState()
        val bottomStartUrl by bottomStartUrlState.collectAsState()
        val bottomEndImage by bottomEndImageState.collectAsState()
        val bottomEndUrl by bottomEndUrlState.collectAsState()

        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            TabPreview(
                modifier = Modifier.tertiaryModifier(),
                image = topStartImage,
                url = topStartUrl,
                position = TabPreviewPosition.TopStart,
            )

            Spacer(Modifier.width(spacing))

            TabPreview(
                modifier = Modifier.tertiaryModifier(),
                image = topEndImage,
                url = topEndUrl,
                position = TabPreviewPosition.TopEnd,
            )
        }

        // The vertical gap between rows uses the same spacing as the horizontal gap, so the
        // gutters of the grid are even.
        Spacer(Modifier.height(spacing))

        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            TabPreview(
                modifier = Modifier.tertiaryModifier(),
                image = bottomStartImage,
                url = bottomStartUrl,
                position = TabPreviewPosition.BottomStart,
            )

            Spacer(Modifier.width(spacing))

            TabPreview(
                modifier = Modifier.tertiaryModifier(),
                image = bottomEndImage,
                url = bottomEndUrl,
                position = TabPreviewPosition.BottomEnd,
            )
        }
    }

    @Composable
    fun TabPreview(
        modifier: Modifier = Modifier,
        image: TabImageState,
        url: String?,
        position: TabPreviewPosition,
    ) {
        val radius = dimensionResource(id = R.dimen.you_tab_revamp_radius)
        val cornerRadius = dimensionResource(id = R.dimen.you_tab_preview_corner)
        // Only the outer corner of each quadrant uses the card radius, so the grid's outline
        // follows the rounded card. The three inner corners use the smaller preview corner. The
        // shape is remembered per position.
        val shape = remember(position) {
            when (position) {
                TabPreviewPosition.TopStart -> RoundedCornerShape(
                    topStart = radius,
                    topEnd = cornerRadius,
                    bottomEnd = cornerRadius,
                    bottomStart = cornerRadius,
                )
                TabPreviewPosition.TopEnd -> RoundedCornerShape(
                    topStart = cornerRadius,
                    topEnd = radius,
                    bottomEnd = cornerRadius,
                    bottomStart = cornerRadius,
                )
                TabPreviewPosition.BottomStart -> RoundedCornerShape(
                    topStart = cornerRadius,
                    topEnd = cornerRadius,
                    bottomEnd = cornerRadius,
                    bottomStart = radius,
                )
                TabPreviewPosition.BottomEnd -> RoundedCornerShape(
                    topStart = cornerRadius,
                    topEnd = cornerRadius,
                    bottomEnd = radius,
                    bottomStart = cornerRadius,
                )
            }
        }
        val placeholderSize = dimensionResource(id = R.dimen.you_tab_revamp_group_placeholder_size)
        val placeholderRadius = dimensionResource(id = R.dimen.you_tab_revamp_group_placeholder_radius)
        val borderColor = colorResource(id = R.color.you_3_stroke_secondary)
        // Loading draws an empty Spacer over the background. Image is cropped to fill the slot
        // from its top start. Placeholder draws the URL's icon centred, or an empty Spacer when
        // there is no URL. Any other state draws nothing.
        when (image) {
            is TabImageState.Loading -> Spacer(modifier)
            is TabImageState.Image -> {
                // A border width of 0.dp is Compose's hairline width, so a one-pixel outline in
                // the secondary stroke colour is drawn along the clip shape.
                Image(
                    bitmap = image.image,
                    contentDescription = null,
                    modifier = modifier
                        .clip(shape)
                        .border(
                            width = 0.dp,
                            color = borderColor,
                            shape = shape,
                        ),
                    alignment = Alignment.TopStart,
                    contentScale = ContentScale.Crop,
                )
            }
            is TabImageState.Placeholder -> {
                url?.let {
                    Box(
                        modifier = modifier,
                        contentAlignment = Alignment.Center,
                    ) {
                        TabIconLoader(
                            url = it,
                            placeholderSize = placeholderSize,
                            placeholderRadius = placeholderRadius,
                        )
                    }
                } ?: Spacer(modifier)
            }
            else -> Unit
        }
    }

    /**
     * The selection highlight is only forwarded to activeTabState; the bind composable draws the
     * outline from it.
     */
    override fun setBorder(selected: Boolean) {
        activeTabState.value = selected
    }

    override fun setTapListener(item: TabTrayItem) {
        item as TabGroup
    }

    /**
     * Identifies a quadrant so TabPreview can choose which corner gets the card radius.
     */
    enum class TabPreviewPosition {
        TopStart,
        TopEnd,
        BottomStart,
        BottomEnd,
    }

}
