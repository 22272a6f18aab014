package com.quavivan.browser.addon

import com.quavivan.browser.db.AddonTable.toAddon
import com.quavivan.browser.db.YouDatabase
import mozilla.components.feature.addons.Addon

/**
 * The add-ons known to the browser, read from the addon table of [database].
 */
class YouAddonProvider(private val database: YouDatabase) {
    enum class SortOption {
        Relevance,
    }

    fun getLocalAddons(): List<Addon> =
        database.readableDatabase.query("addon", null, null, null, null, null, null).use { cursor ->
            buildList {
                while (cursor.moveToNext()) add(cursor.toAddon())
            }
        }

    /**
     * The add-ons whose name, summary or id contains [query] (ignoring case); by relevance, those
     * matching in the name come first.
     */
    fun searchAddons(sort: List<SortOption>, query: String): List<Addon> {
        val matches = getLocalAddons().filter { addon ->
            addon.id.contains(query, ignoreCase = true) ||
                addon.translatableName.values.any { it.contains(query, ignoreCase = true) } ||
                addon.translatableSummary.values.any { it.contains(query, ignoreCase = true) }
        }
        return if (SortOption.Relevance in sort) {
            matches.sortedByDescending { addon -> addon.translatableName.values.any { it.contains(query, ignoreCase = true) } }
        } else {
            matches
        }
    }
}
