/*
 * Feeds a RecyclerView from the list updateAddons last received, and that list alone decides the
 * row count and order. Each bind sets a fresh click listener, so a recycled row reports the add-on
 * now at its position.
 */
package com.quavivan.browser.addon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mozilla.components.feature.addons.Addon

/**
 * The add-on manager's list: one row per add-on (name and summary); a tap hands the add-on to
 * [onAddonClick]. [addonsMap] holds every known add-on by id; in [searchMode] the list shows search
 * results instead.
 */
class YouAddonManagerAdapter(
    private val onAddonClick: (Addon) -> Unit,
) : RecyclerView.Adapter<YouAddonManagerAdapter.AddonViewHolder>() {
    val addonsMap = linkedMapOf<String, Addon>()
    var searchMode = false

    private var shown: List<Addon> = emptyList()

    class AddonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(android.R.id.text1)!!
        val summary: TextView = view.findViewById<TextView>(android.R.id.text2)!!
    }

    fun updateAddons(addons: List<Addon>) {
        // Search results stay out of addonsMap. A repeated id overwrites its entry but keeps the
        // entry's first insertion position in the linked map.
        if (!searchMode) addons.forEach { addonsMap[it.id] = it }
        shown = addons
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AddonViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false),
    )

    override fun getItemCount(): Int = shown.size

    override fun onBindViewHolder(holder: AddonViewHolder, position: Int) {
        val addon = shown[position]
        // The name falls back from the default locale to any translation, then to the id, so an
        // add-on with no translations shows its id. The summary instead falls back to empty text.
        holder.name.text = addon.translatableName[addon.defaultLocale] ?: addon.translatableName.values.firstOrNull() ?: addon.id
        holder.summary.text = addon.translatableSummary[addon.defaultLocale] ?: addon.translatableSummary.values.firstOrNull().orEmpty()
        holder.itemView.setOnClickListener { onAddonClick(addon) }
    }
}
