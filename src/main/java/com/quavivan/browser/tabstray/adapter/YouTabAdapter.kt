/*
 * Shows tab-tray items, single tabs and tab groups, in a RecyclerView using one of four layouts,
 * chosen by item kind and by whether the grid setting is on. New lists arrive through the
 * tabsBinding callback, which first records the browser's selected tab id and then submits the
 * list, so tabDiffer can work out which rows changed. getItemViewType returns a layout resource
 * id, onCreateViewHolder inflates that id and pairs it with a holder class, and onBindViewHolder
 * branches on the holder class to fill that holder. Every bind reads the current mode from
 * store.state.mode, and selectedItems reports the same mode's selection through SelectionHolder.
 */
package com.quavivan.browser.tabstray.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.quavivan.browser.R
import com.quavivan.browser.tabstray.Normal
import com.quavivan.browser.tabstray.YouTabInteractor
import com.quavivan.browser.tabstray.YouTabsTrayStore
import com.quavivan.browser.tabstray.binding.YouSelectedItemAdapterBinding
import com.quavivan.browser.tabstray.binding.YouTabBinding
import com.quavivan.browser.tabstray.data.InactiveGroup
import com.quavivan.browser.tabstray.data.QueryGroup
import com.quavivan.browser.tabstray.data.Tab
import com.quavivan.browser.tabstray.data.TabGroup
import com.quavivan.browser.tabstray.data.TabTrayItem
import com.quavivan.browser.tabstray.data.TabType
import com.quavivan.browser.tabstray.data.UserGroup
import com.quavivan.browser.tabstray.viewholder.TabCardContent
import com.quavivan.browser.tabstray.viewholder.YouGridTabGroupViewHolderBind2
import com.quavivan.browser.tabstray.viewholder.YouGridTabGroupViewHolder
import com.quavivan.browser.tabstray.viewholder.YouGridTabViewHolder
import com.quavivan.browser.tabstray.viewholder.YouListTabCloseClickListener
import com.quavivan.browser.tabstray.viewholder.YouListTabGroupCloseClickListener
import com.quavivan.browser.tabstray.viewholder.YouListTabGroupViewHolder
import com.quavivan.browser.tabstray.viewholder.YouListTabSelectClickListener
import com.quavivan.browser.tabstray.viewholder.YouListTabViewHolder
import com.quavivan.browser.tabstray.viewholder.YouTabsTrayViewHolder
import com.quavivan.browser.utils.getDimenInPx
import com.quavivan.browser.utils.getHomeActivity
import mozilla.components.browser.thumbnails.loader.ThumbnailLoader
import mozilla.components.browser.thumbnails.storage.ThumbnailStorage
import mozilla.components.concept.base.images.ImageLoadRequest
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.increaseTapArea
import org.mozilla.fenix.selection.SelectionHolder

/**
 * The context is only used while the adapter is being built, to reach the components' settings and
 * core. The adapter passes itself to every view holder it creates.
 */
class YouTabAdapter(
    context: Context,
    val interactor: YouTabInteractor,
    val store: YouTabsTrayStore,
    val tabType: TabType
) : ListAdapter<TabTrayItem, RecyclerView.ViewHolder>(
    tabDiffer
), SelectionHolder<TabTrayItem> {

    /**
     * Holds the browser's selected tab id, copied from core.store each time tabsBinding delivers a
     * list, and null before the first delivery. A tab row is highlighted when its id matches, and
     * a group row when any of its tabs matches.
     */
    var selectedId: String? = null

    /**
     * Read again on every getItemViewType call, so rows created after a gridTabView change use the
     * new layout family.
     */
    val settings = context.components.settings

    val core = context.components.core

    /**
     * Grid holders receive this storage directly. List holders, and the list bind code below, use
     * imageLoader, which wraps the same storage.
     */
    private val thumbnailStorage: ThumbnailStorage = core.thumbnailStorage

    private val imageLoader: ThumbnailLoader = ThumbnailLoader(thumbnailStorage)

    /**
     * Built on first access. In the callback, selectedId is set before submitList, so rows bound
     * from the new list are compared against the selection current at delivery time.
     */
    val tabsBinding: YouTabBinding by lazy {
        YouTabBinding(
            store,
            tabType,
        ) { tabs ->
            val currentRepoState = core.store.currentState
            selectedId = currentRepoState.selectedTabId
            submitList(tabs)
        }
    }

    val selectionChangeBinding = YouSelectedItemAdapterBinding(store, this)

    companion object {
        // Compares items by id in areItemsTheSame and by content in areContentsTheSame. Two tabs
        // are equal only when equals holds for the whole Tab. Two groups are compared only by
        // their groupedTabs lists. A tab and a group never have equal contents, so the row is
        // rebound. For example, if a tab with id "a" is replaced by a group with id "a", the item
        // counts as the same, its contents count as different, and the row is rebound.
        val tabDiffer = object : DiffUtil.ItemCallback<TabTrayItem>() {
            override fun areContentsTheSame(oldItem: TabTrayItem, newItem: TabTrayItem): Boolean {
                return when {
                    oldItem is Tab && newItem is Tab -> {
                        oldItem == newItem
                    }

                    oldItem is TabGroup && newItem is TabGroup -> {
                        oldItem.groupedTabs == newItem.groupedTabs
                    }

                    else -> {
                        false
                    }
                }
            }

            override fun areItemsTheSame(oldItem: TabTrayItem, newItem: TabTrayItem): Boolean {
                // Uses only the id, whatever the item's type.
                return oldItem.id == newItem.id
            }
        }
    }

    // The recycler looks up the item under a drop target.
    public override fun getItem(position: Int): TabTrayItem = super.getItem(position)

    /**
     * The returned view type is the layout resource id itself, which lets onCreateViewHolder
     * inflate it directly. The when expression has no else, so the compiler requires that Tab and
     * TabGroup between them cover every TabTrayItem.
     */
    override fun getItemViewType(position: Int): Int {
        val gridTabView = settings.gridTabView
        return when (val tab = getItem(position)) {
            is TabGroup -> {
                if (gridTabView) R.layout.you_tab_group
                else R.layout.you_tab_group_list
            }

            is Tab -> {
                if (gridTabView) R.layout.you_tab
                else R.layout.you_tab_list
            }
        }
    }

    /**
     * Chooses a branch by holder class and casts the item at this position to match it. This
     * assumes the holder was created from the view type that getItemViewType gave for this item.
     * The mode is read once and shared by every step of the bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tabsTrayViewHolder = holder as YouTabsTrayViewHolder
        val mode = store.state.mode
        if (tabsTrayViewHolder is YouListTabViewHolder) {
            val tab = getItem(position) as Tab
            val viewHolder = tabsTrayViewHolder as YouListTabViewHolder

            val isSelected = tab.id == selectedId

            // Reset me
            val binding = viewHolder.binding
            listOf(viewHolder.itemView, binding.previewCard.thumbnail).forEach { view ->
                view.translationX = 0f
                view.translationY = 0f
                view.scaleX = 1f
                view.scaleY = 1f
            }
            binding.previewCard.rootView.apply {
                alpha = 1f
                translationX = 0f
                translationY = 0f
            }
            binding.closeButton.apply {
                alpha = 1f
                translationY = 0f
            }
            binding.title.apply {
                alpha = 1f
                translationY = 0f
            }
            binding.url.apply {
                alpha = 1f
                translationY = 0f
            }
            binding.rootView.apply {
                alpha = 1f
                // The background colour is set again on each bind, in case something else changed
                // it on this reused view.
                setBackgroundColor(ContextCompat.getColor(context,
                    R.color.fx_mobile_layer_color_2))
                elevation = 0f
            }

            viewHolder.id = tab.id

            val id = tab.id
            val title = tab.title
            val url = tab.url

            // The url line is cleared so the URL does not appear twice while it stands in as the
            // title.
            if (title.isEmpty()) { // Tab hasn't finished loading; set URL as title.
                binding.title.text = url
                binding.url.text = ""
            } else {
                binding.title.text = title
                binding.url.text = url
            }

            with(binding.previewCard) {
                val faviconCard = faviconCard

                // When an icon exists, let returns the result of setImageBitmap, which is not
                // null. When there is no icon, let is skipped and gives null. run then checks that
                // result, so the favicon card is visible only when the tab has an icon.
                tab.icon?.let { icon ->
                    val favicon = favicon
                    favicon.isVisible = true
                    favicon.setImageBitmap(icon)
                }.run {
                    faviconCard.visibility = if (this == null) View.INVISIBLE
                    else View.VISIBLE
                }
            }

            // The private flag comes from the home activity's browsing mode. It goes into the
            // thumbnail request with the tab id and the holder's thumbnail size.
            val isPrivate =
                viewHolder.itemView.context.getHomeActivity().browsingModeManager.mode.isPrivate
            imageLoader.loadIntoView(binding.previewCard.thumbnail,
                ImageLoadRequest(id, viewHolder.thumbnailSize, isPrivate))

            // In Normal mode the selection controls are hidden and the close button closes the
            // tab. In any other mode the check marks appear only for selected items, and the
            // hidden close button is given a listener that selects the tab.
            when (mode) {
                Normal -> {
                    binding.selectBox.visibility = View.INVISIBLE
                    binding.checkBox.visibility = View.INVISIBLE
                    binding.check.visibility = View.INVISIBLE

                    binding.closeButton.apply {
                        isVisible = true
                        increaseTapArea(16)
                        setOnClickListener(YouListTabCloseClickListener(viewHolder, tab))
                        setColorFilter(
                            viewHolder.itemView.context.let { ContextCompat.getColor(it,
                                R.color.you_icon_primary) },
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                }

                else -> {
                    val selected = tab in mode.selectedItems
                    binding.selectBox.isVisible = true
                    binding.checkBox.visibility =
                        if (selected) View.VISIBLE else View.INVISIBLE
                    binding.check.visibility =
                        if (selected) View.VISIBLE else View.INVISIBLE
                    binding.closeButton.apply {
                        visibility = View.INVISIBLE
                        increaseTapArea(16)
                        setOnClickListener(YouListTabSelectClickListener(viewHolder, tab))
                    }
                }
            }

            // The holder's own bind runs after the view setup above, so it sees the reset views.
            tabsTrayViewHolder.bind(tab, mode, isSelected)
        } else if (tabsTrayViewHolder is YouListTabGroupViewHolder) {
            val tabGroup = getItem(position) as TabGroup
            val viewHolder = tabsTrayViewHolder as YouListTabGroupViewHolder

            // A group is highlighted when any of its member tabs is the browser's selected tab.
            val isSelected = tabGroup.groupedTabs.any { it.second.id == selectedId }

            // Reset me
            val binding = viewHolder.binding
            // Group rows reset fewer properties than tab rows: elevation, vertical translation and
            // scale.
            binding.rootView.apply {
                elevation = 0f
                translationY = 0f
                scaleX = 1f
                scaleY = 1f
            }

            viewHolder.id = tabGroup.id

            val size = tabGroup.size
            // The title depends on the group's subtype. A user group shows its count followed by
            // the holder's userTitle, a query group shows its query, and an inactive group shows
            // the holder's inactiveTitle.
            binding.title.text = when (tabGroup) {
                is UserGroup -> "${tabGroup.size} ${viewHolder.userTitle}"
                is QueryGroup -> tabGroup.query
                is InactiveGroup -> viewHolder.inactiveTitle
            }

            when (mode) {
                Normal -> {
                    binding.selectBox.visibility = View.INVISIBLE
                    binding.checkBox.visibility = View.INVISIBLE
                    binding.check.visibility = View.INVISIBLE

                    binding.closeButton.apply {
                        isVisible = true
                        increaseTapArea(16)
                        setOnClickListener(YouListTabGroupCloseClickListener(viewHolder, tabGroup))

                        viewHolder.itemView.context.let {
                            setColorFilter(ContextCompat.getColor(it,
                                R.color.you_icon_primary),
                                PorterDuff.Mode.SRC_ATOP)
                        }
                    }
                }

                else -> {
                    val selected = tabGroup in mode.selectedItems
                    binding.selectBox.isVisible = true
                    binding.checkBox.visibility =
                        if (selected) View.VISIBLE else View.INVISIBLE
                    binding.check.visibility =
                        if (selected) View.VISIBLE else View.INVISIBLE
                    // In selection mode the group's close button is hidden and made unclickable,
                    // unlike a tab row, which gets a select listener here instead.
                    binding.closeButton.apply {
                        visibility = View.INVISIBLE
                        setOnClickListener(null)
                        isClickable = false
                    }
                }
            }

            // Four preview slots, filled in this order from the group's first four tabs.
            val previews = listOf(binding.leftPreview,
                binding.midLeftPreview,
                binding.midRightPreview,
                binding.rightPreview)

            // For example, a group of 2 tabs gives needed = 2, so two placeholder tabs with empty
            // ids are added and the last two slots are hidden. A group of 6 is cut to 4, so needed
            // = 0 and nothing is added.
            val take = tabGroup.groupedTabs.map { it.second }.take(4)
            // Pad with empty tabs so every preview slot gets an entry
            val fillTabs = take.toMutableList().apply {
                val needed = 4 - this.size
                val requiredIndex = if (needed >= 0) needed else 0
                repeat(requiredIndex) {
                    this.add(Tab("", "", "", false, null, null, null, 0L, 0L, ""))
                }
            }
            val take1 = fillTabs.take(4)
            val fill = take1.zip(previews)

            fill.forEach { pair ->
                val (tab, preview) = pair
                // A placeholder is recognised by its empty id. This works only if a real tab's id
                // is never empty.
                val isNull = tab.id.isEmpty()
                preview.rootView.visibility = if (isNull) View.INVISIBLE else View.VISIBLE
                with(viewHolder.itemView.context) {
                    // Every slot gets all four corners rounded to the preview radius on each bind,
                    // hidden slots included.
                    val smallerRadius =
                        getDimenInPx(R.dimen.you_tab_preview_corner,
                            this).toFloat()

                    val shapeAppearance = preview.rootView.shapeAppearanceModel
                    val builder = ShapeAppearanceModel.Builder(shapeAppearance).apply {
                        setTopLeftCorner(RoundedCornerTreatment())
                        setTopLeftCornerSize(smallerRadius)
                        setTopRightCorner(RoundedCornerTreatment())
                        setTopRightCornerSize(smallerRadius)
                        setBottomLeftCorner(RoundedCornerTreatment())
                        setBottomLeftCornerSize(smallerRadius)
                        setBottomRightCorner(RoundedCornerTreatment())
                        setBottomRightCornerSize(smallerRadius)
                    }.build()
                    preview.rootView.shapeAppearanceModel = builder
                }
                // Only real tabs load a favicon and thumbnail. Placeholder slots keep whatever
                // images they had before, but they are not visible.
                if (!isNull) {
                    tab.icon.let { icon ->
                        val faviconCard = preview.faviconCard
                        icon?.let {
                            preview.favicon.setImageBitmap(it)
                            faviconCard.visibility = View.VISIBLE
                        } ?: run {
                            faviconCard.visibility = View.INVISIBLE
                        }
                    }

                    val isPrivate =
                        viewHolder.itemView.context.getHomeActivity().browsingModeManager.mode.isPrivate
                    imageLoader.loadIntoView(preview.thumbnail,
                        ImageLoadRequest(tab.id, viewHolder.thumbnailSize, isPrivate))
                }
            }

            viewHolder.bind(tabGroup, mode, isSelected)
        } else if (tabsTrayViewHolder is YouGridTabViewHolder) {
            // For grid tabs, state goes into the holder's activeTabState and the card's content is
            // set again on every bind, so the composed content reads the current mode and tab.
            val tab = getItem(position) as Tab
            val viewHolder = tabsTrayViewHolder as YouGridTabViewHolder

            val isSelected = tab.id == selectedId

            viewHolder.id = tab.id
            viewHolder.activeTabState.value = isSelected

            viewHolder.binding.card.setContent {
                TabCardContent(mode, tab, viewHolder)
            }

            viewHolder.bind(tab, mode, isSelected)
        } else if (tabsTrayViewHolder is YouGridTabGroupViewHolder) {
            val tabGroup = getItem(position) as TabGroup
            val viewHolder = tabsTrayViewHolder as YouGridTabGroupViewHolder

            val isSelected = tabGroup.groupedTabs.any { it.second.id == selectedId }

            viewHolder.apply {
                id = tabGroup.id
            }
            val size = tabGroup.size
            viewHolder.activeTabState.value = isSelected
            // Unlike the list layout, the grid group holder receives every tab in the group, not
            // just the first four.
            viewHolder.tabsState.value = tabGroup.groupedTabs.map { it.second }

            viewHolder.binding.card.setContent {
                YouGridTabGroupViewHolderBind2(mode, tabGroup, viewHolder)
            }

            viewHolder.bind(tabGroup, mode, isSelected)
        }
    }

    /**
     * viewType is a layout resource id from getItemViewType. On API 26 and above the inflated
     * view's background is removed and it is clipped to its outline. Grid holders get the raw
     * thumbnail storage, list holders get the thumbnail loader, and any other view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.background = null
            view.clipToOutline = true
        }

        val viewHolder: YouTabsTrayViewHolder = when (viewType) {
            R.layout.you_tab -> {
                YouGridTabViewHolder(view, thumbnailStorage, store, interactor, this)
            }

            R.layout.you_tab_list -> {
                YouListTabViewHolder(view, imageLoader, store, interactor, this)
            }

            R.layout.you_tab_group -> {
                YouGridTabGroupViewHolder(view, thumbnailStorage, store, interactor, this)
            }

            R.layout.you_tab_group_list -> {
                YouListTabGroupViewHolder(view, imageLoader, store, interactor, this)
            }

            else -> {
                throw IllegalStateException("This view holder is not registered in the YouTabAdapter!")
            }
        }

        return viewHolder
    }

    /**
     * Read from the store's current mode on every access. The adapter keeps no copy of the
     * selection.
     */
    override val selectedItems: Set<TabTrayItem>
        get() = store.state.mode.selectedItems
}
