/*
 * Feeds a RecyclerView of search-engine icons and turns taps on them into store actions. update()
 * picks the selected engine id from the YouBrowserStore state and browsing mode, builds one item
 * per custom engine from the BrowserStore plus the selectable default engines, and submits the
 * list; once the diff is applied, onCommitUpdate learns whether that id starts with
 * "quavivan.com". Each view holder gets a dispatch lambda from onCreateViewHolder, and the bind
 * helpers wire clicks on the card to it, so the store changes and a later update() redraws the
 * selection.
 */
package com.quavivan.browser.toolbar.engineselector

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.quavivan.browser.R
import com.quavivan.browser.search.CustomYouSearchEngine
import com.quavivan.browser.search.SearchEngines
import com.quavivan.browser.search.YouDefaultSearchEngine
import com.quavivan.browser.search.YouSearchEngine
import com.quavivan.browser.store.SelectDefaultSearchEngine
import com.quavivan.browser.store.SetDefaultSearchEngine
import com.quavivan.browser.store.UpdateSelectedEngine
import com.quavivan.browser.store.YouBrowserStore
import com.quavivan.browser.utils.isNightMode
import com.quavivan.browser.utils.moveFirstToFront
import mozilla.components.browser.state.store.BrowserStore
import org.mozilla.fenix.browser.browsingmode.BrowsingModeManager
import org.mozilla.fenix.utils.Settings

class EngineSelectorAdapter(
    private val store: YouBrowserStore,
    private val browserStore: BrowserStore,
    private val browsingModeManager: BrowsingModeManager,
    private val settings: Settings,
    private val onCommitUpdate: (isUri: Boolean) -> Unit
) : ListAdapter<EngineSelectorData, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates EngineViewHolder instances.
        val viewHolder = holder as EngineViewHolder
        val item = getItem(position)
        val engine = item.engine
        val binding = viewHolder.binding

        binding.icon.bindTo2(engine, viewHolder)

        binding.card.bindBackGround(engine, viewHolder)

        binding.card.bindSelected(item.selected, engine, viewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.you_search_engine_icon, parent, false)

        // A null engine means the selected card was tapped again, which falls back to the default
        // engine. Otherwise the default is changed only when both the current default and the
        // tapped engine are in SearchEngines.YouIds.
        val dispatch: (YouSearchEngine?) -> Unit = { selected ->
            if (selected != null) {
                val currentEngine = store.state.defaultSearchEngine
                if (currentEngine.id in SearchEngines.YouIds && selected.id in SearchEngines.YouIds) {
                    store.dispatch(SetDefaultSearchEngine(selected))
                }

                // Only the chat and personal ids touch this setting; any other id leaves it
                // unchanged.
                if (selected.id == "quavivan.com chat") {
                    settings.setYouChatWasLastNormalModeYouEngine(true)
                } else if (selected.id == "quavivan.com personal") {
                    settings.setYouChatWasLastNormalModeYouEngine(false)
                }
                // The selected engine is updated on every non-null tap, after any change to the
                // default.
                store.dispatch(UpdateSelectedEngine(selected))
            } else {
                store.dispatch(SelectDefaultSearchEngine)
            }
        }
        return EngineViewHolder(view, dispatch)
    }

    fun update() {
        // With no engine chosen, the selection comes from the default id. Private mode shows
        // "quavivan.com private" and normal mode shows "quavivan.com personal".
        val currentEngine = when (val current = store.state.currentSearchEngine) {
            // Example: with no current engine, a default of "quavivan.com personal" in private
            // mode is shown as "quavivan.com private". A default of "quavivan.com chat" or one not
            // starting with "quavivan.com" is kept as it is.
            null -> {
                val engine = store.state.defaultSearchEngine.id

                // Leave non-You.com engines and the chat engine alone
                if (!engine.startsWith("quavivan.com") || (engine == "quavivan.com chat")) {
                    engine
                } else {
                    // Any other You.com default is shown as either "quavivan.com personal" or
                    // "quavivan.com private" depending on the current session.
                    if (browsingModeManager.mode.isPrivate) {
                        "quavivan.com private"
                    } else {
                        "quavivan.com personal"
                    }
                }
            }

            else -> current.id
        }

        // first() throws if a custom engine has no result URLs.
        val customEngines = browserStore.state.search.customSearchEngines.map {
            CustomYouSearchEngine(it.id, it.name, it.resultUrls.first(), it.icon)
        }

        // Custom engines come before the built-in ones. At most one item is marked selected,
        // unless an id appears in both lists, and none is marked if currentEngine matches no item.
        val items = (customEngines + YouDefaultSearchEngine.selectableEngines).map {
            EngineSelectorData(it, it.id == currentEngine)
        }.moveFirstToFront {
            // Move the default search engine to the front.
            it.engine.id == store.state.defaultSearchEngine.id
        }

        // The callback runs after the diff is applied. It reports whether the current engine id
        // starts with "quavivan.com".
        this.submitList(items) { onCommitUpdate(currentEngine.startsWith("quavivan.com")) }
    }

    @Suppress("MagicNumber")
    private fun View.bindSelected(selected: Boolean, engine: YouSearchEngine, engineHolder: EngineViewHolder) {
        val rootView = engineHolder.binding.rootView

        if (!selected) {
            // No stroke marks an unselected card, and tapping it selects that engine.
            rootView.strokeWidth = 0
            rootView.setOnClickListener { engineHolder.selectEngine(engine) }
        } else {
            // A one-dp stroke marks the selected card, and tapping it passes null to deselect.
            rootView.strokeWidth = engineHolder.oneDp
            rootView.setOnClickListener { engineHolder.selectEngine(null) }
        }
    }

    @Suppress("MagicNumber")
    private fun AppCompatImageView.bindTo2(engine: YouSearchEngine, engineHolder: EngineViewHolder) {
        // Only a custom engine with a bitmap uses it; every other engine uses its icon resource
        // and optional tint.
        val icon = (engine as? CustomYouSearchEngine)?.bitmap
        val binding = engineHolder.binding

        if (icon != null) {
            binding.icon.setImageBitmap(icon)
        } else {
            binding.icon.setImageResource(engine.icon)
            contentDescription = engine.id

            val iconTint = engine.iconTint
            if (iconTint != null) {
                binding.icon.setColorFilter(
                    ContextCompat.getColor(
                        binding.icon.context,
                        iconTint
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                // Clearing matters because views are recycled and could still carry a tint from an
                // earlier engine.
                binding.icon.clearColorFilter()
            }
        }
    }

    @Suppress("MagicNumber")
    private fun MaterialCardView.bindBackGround(engine: YouSearchEngine, engineHolder: EngineViewHolder) {
        val isNightMode = context.isNightMode()

        val binding = engineHolder.binding
        val icon = binding.icon

        // Only engines listed in whiteBackgrounds get a white card with 3 dp of padding, and only
        // in night mode.
        if (isNightMode && EngineViewHolder.whiteBackgrounds.contains(engine)) {
            icon.setPadding(3 * engineHolder.oneDp)
            setCardBackgroundColor(Color.WHITE)
        } else {
            // Padding and colour are reset so that a recycled view doesn't keep the white style.
            icon.setPadding(0)
            setCardBackgroundColor(
                ContextCompat.getColor(
                    engineHolder.itemView.context,
                    R.color.fx_mobile_layer_color_2
                )
            )
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<EngineSelectorData>() {
        /**
         * Items are matched by engine id, so changing only the selection rebinds the existing row
         * instead of inserting a new one.
         */
        override fun areItemsTheSame(oldItem: EngineSelectorData, newItem: EngineSelectorData): Boolean =
            oldItem.engine.id == newItem.engine.id

        // The only thing that can change about an item is whether it's selected.
        override fun areContentsTheSame(oldItem: EngineSelectorData, newItem: EngineSelectorData): Boolean =
            oldItem.selected == newItem.selected
    }
}
