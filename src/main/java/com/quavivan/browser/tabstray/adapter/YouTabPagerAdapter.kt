/*
 * Supplies the pages of the tabs tray, normal and private, to a paging RecyclerView.
 * onCreateViewHolder inflates the layout that getItemViewType picks, and onBindViewHolder checks
 * the page's views, builds a YouTabAdapter for its tab type and sets up the inner recycler's grid.
 * Attach and detach add and remove a TabPageAdapterObserver on the holder's tab adapter, and the
 * holder's adapterObserver field records whether one is registered. The pageHolders map keeps the
 * last holder bound for each page, so updatePlaceholders can reach its empty-list text.
 */
package com.quavivan.browser.tabstray.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.quavivan.browser.R
import com.quavivan.browser.tabstray.Page
import com.quavivan.browser.tabstray.YouTabInteractor
import com.quavivan.browser.tabstray.YouTabsTrayState
import com.quavivan.browser.tabstray.YouTabsTrayStore
import com.quavivan.browser.tabstray.data.TabType
import com.quavivan.browser.tabstray.view.GridSpacingItemDecorator
import com.quavivan.browser.tabstray.view.YouTabRecycler
import com.quavivan.browser.tabstray.viewholder.YouTabPageViewHolder
import com.quavivan.browser.tabstray.viewholder.TabPageAdapterObserver

import mozilla.components.browser.state.store.BrowserStore

import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.tabstray.TabsTrayStringProviders

internal class YouTabPagerAdapter(
    private val store: YouTabsTrayStore,
    private val browserStore: BrowserStore,
    private val interactor: YouTabInteractor,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The holder bound to each page, for updatePlaceholders.
    private val pageHolders = mutableMapOf<Page, YouTabPageViewHolder>()

    /**
     * Sets the text each page shows when it has no tabs: the description of its browsing mode.
     */
    fun updatePlaceholders(state: YouTabsTrayState, providers: TabsTrayStringProviders) {
        // A page that has not been bound yet has no entry, so its text is left unset; the state
        // parameter is not read.
        pageHolders[Page.NormalTabs]?.emptyList?.text = providers.placeHolderNormalDescription
        pageHolders[Page.PrivateTabs]?.emptyList?.text = providers.placeHolderPrivateDescription
    }

    override fun getItemCount(): Int {
        return Page.count
    }

    /**
     * The layout resource ID doubles as the view type, which onCreateViewHolder inflates directly;
     * any position other than the two page ordinals throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            Page.NormalTabs.ordinal -> R.layout.you_tab_tray_page_normal
            Page.PrivateTabs.ordinal -> R.layout.you_tab_tray_page_private
            else -> throw IllegalStateException("Invalid page")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as YouTabPageViewHolder).apply {
            // Any position other than the normal ordinal counts as private here, because
            // getItemViewType has already rejected other positions.
            val page = if (position == Page.NormalTabs.ordinal) {
                Page.NormalTabs
            } else {
                Page.PrivateTabs
            }
            // Replaces any earlier holder for this page, so updatePlaceholders always reaches the
            // one bound most recently.
            pageHolders[page] = holder

            // Grid columns need both this flag and the components' gridTabView flag; otherwise the
            // list uses one column.
            val gridTabView = holder.itemView.context.settings().gridTabView
            var columns = 1
            if (gridTabView &&
                holder.itemView.context.components.settings.gridTabView
            ) {
                // Width in dp divided by 180, never below 2: 1080 px at density 2.75 is about 392
                // dp, which gives 2.18 and so 2 columns; 2400 px at density 2 gives 6.67 and so 6;
                // a 300 dp width gives 1, which is raised to 2.
                columns = holder.itemView.context.resources.displayMetrics.run {
                    (widthPixels / density / 180).toInt().takeIf { it >= 2 } ?: 2
                }
            }

            val root = holder.itemView

            // Returning Nothing lets this helper end each elvis chain below, so a missing view
            // stops the bind with its resource name.
            fun missingView(id: Int): Nothing = throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(id)),
            )

            // Every view of the page layout must be present, as with a generated view binding.
            val (recycler, tabType) = when (page) {
                Page.NormalTabs -> {
                    val recycler = ViewBindings.findChildViewById<YouTabRecycler>(root, R.id.recycler)
                        ?: missingView(R.id.recycler)
                    ViewBindings.findChildViewById<TextView>(root, R.id.tab_tray_empty_view)
                        ?: missingView(R.id.tab_tray_empty_view)
                    // The cast result is unused; it only checks the root type and throws
                    // ClassCastException for any other layout.
                    root as FrameLayout
                    Pair(recycler, TabType.Normal)
                }

                Page.PrivateTabs -> {
                    ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.description)
                        ?: missingView(R.id.description)
                    ViewBindings.findChildViewById<View>(root, R.id.divider)
                        ?: missingView(R.id.divider)
                    ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.icon)
                        ?: missingView(R.id.icon)
                    ViewBindings.findChildViewById<View>(root, R.id.iconBackground)
                        ?: missingView(R.id.iconBackground)
                    val recycler = ViewBindings.findChildViewById<YouTabRecycler>(root, R.id.recycler)
                        ?: missingView(R.id.recycler)
                    ViewBindings.findChildViewById<TextView>(root, R.id.tab_tray_empty_view)
                        ?: missingView(R.id.tab_tray_empty_view)
                    ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.title)
                        ?: missingView(R.id.title)
                    root as ConstraintLayout
                    Pair(recycler, TabType.Private)
                }
            }

            with(recycler) {
                // A new adapter is built on every bind, so any observer must follow it (see
                // below).
                val tabsTrayAdapter = YouTabAdapter(
                    context = holder.itemView.context,
                    interactor = holder.interactor,
                    store = holder.store,
                    tabType = tabType,
                )
                // The adapter is kept on the holder so onViewAttachedToWindow can register a data
                // observer on it.
                // An attached page that is rebound moves its observer from the old adapter to this one.
                val observed = holder.adapterObserver != null
                // Detach must run before tabAdapter is replaced, because it unregisters from
                // whatever tabAdapter holds; reversing the order would leave the observer on the
                // old adapter.
                if (observed) this@YouTabPagerAdapter.onViewDetachedFromWindow(holder)
                holder.tabAdapter = tabsTrayAdapter
                if (observed) this@YouTabPagerAdapter.onViewAttachedToWindow(holder)
                val gridLayoutManager = GridLayoutManager(
                    holder.itemView.context,
                    columns,
                )
                adapter = holder.tabAdapter
                layoutManager = gridLayoutManager
                // Gives the recycler the same interactor and stores that the holder received in
                // onCreateViewHolder.
                interactor = holder.interactor
                store = holder.store
                browserStore = holder.browserStore
                // A rebound page drops the spacing of its last bind, keeping other decorations.
                for (i in itemDecorationCount - 1 downTo 0) {
                    // Walking indices downward means a removal never shifts the decorations not
                    // yet checked.
                    if (getItemDecorationAt(i) is GridSpacingItemDecorator) removeItemDecorationAt(i)
                }
                addItemDecoration(
                    GridSpacingItemDecorator(
                        columns,
                        if (gridTabView) {
                            // The margin depends only on the first setting, so a one-column list
                            // still gets horizontal spacing when that flag alone is on.
                            R.dimen.you_tab_tray_margin_horizontal
                        } else {
                            R.dimen.zero
                        },
                    ),
                )
                // A null animator turns off the inner list's item change animations.
                itemAnimator = null
            }
        }
    }

    /**
     * viewType is a layout ID from getItemViewType; attachToRoot is false because RecyclerView
     * adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return YouTabPageViewHolder(
            LayoutInflater.from(parent.context).inflate(viewType, parent, false),
            interactor = interactor,
            store = store,
            browserStore = browserStore,
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val pageHolder = holder as YouTabPageViewHolder

        // Attach normally follows bind, so tabAdapter is set; if it is still null, no observer is
        // registered.
        pageHolder.tabAdapter?.let {
            val observer =
                TabPageAdapterObserver(
                    holder = pageHolder,
                    adapter = it,
                )

            pageHolder.adapterObserver = observer
            it.registerAdapterDataObserver(observer)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val pageHolder = holder as YouTabPageViewHolder

        // Acts only when an observer is registered, and clearing the field lets onBindViewHolder
        // see the holder as unobserved and makes a second detach do nothing.
        pageHolder.adapterObserver?.let { observer ->
            pageHolder.tabAdapter?.unregisterAdapterDataObserver(observer)
            pageHolder.adapterObserver = null
        }
    }
}
