/*
 * Enumerates the sections that can appear on the home screen. Each entry has a display title, the
 * string resource id of its preference key, an optional icon and two flags. Every entry marked
 * isWidget also sets allowInPrivate to false. The companion exposes a default list of sections and
 * a list of the widget entries.
 */
package com.quavivan.browser.settings.home

import com.quavivan.browser.R

/**
 * prefKeyId holds a string resource id, not the key itself, so it has to be resolved through a
 * Context before a preference can be read.
 */
enum class HomeScreenItem(
    val title: String,
    val prefKeyId: Int,
    val appIcon: Int?,
    val allowInPrivate: Boolean = true,
    val isWidget: Boolean = false,
) {
    Bookmarks(
        title = "Bookmarks",
        prefKeyId = R.string.pref_key_recent_bookmarks,
        appIcon = R.drawable.you_bookmarks,
    ),
    /**
     * Named arguments let isWidget and allowInPrivate appear in either order. Omitting them gives
     * true and false respectively.
     */
    CodeComplete(
        title = "Code Complete",
        prefKeyId = R.string.pref_key_code_complete_enabled,
        appIcon = R.drawable.you_code_complete,
        isWidget = true,
        allowInPrivate = false,
    ),
    Collections(
        title = "Collections",
        prefKeyId = R.string.pref_key_collections_enabled,
        appIcon = R.drawable.you_collections,
    ),
    JumpBackIn(
        title = "Jump Back In",
        prefKeyId = R.string.pref_key_recent_tabs,
        appIcon = R.drawable.you_jump_back_in,
    ),
    PrivacyReport(
        title = "Privacy",
        prefKeyId = R.string.pref_key_privacy_card_enabled,
        appIcon = R.drawable.you_privacy,
    ),
    RecentlyVisited(
        title = "Recently Visited",
        prefKeyId = R.string.pref_key_history_metadata_feature,
        appIcon = R.drawable.you_recently_visited,
    ),
    Recommended(
        title = "Recommended",
        prefKeyId = R.string.pref_key_recommended_section_enabled,
        appIcon = R.drawable.you_recommended,
    ),
    StableDiffusion(
        title = "AI Image Generator",
        prefKeyId = R.string.pref_key_stable_diffusion_enabled,
        appIcon = R.drawable.you_stable_diffusion,
        isWidget = true,
        allowInPrivate = false,
    ),
    TopSites(
        title = "Top Sites",
        prefKeyId = R.string.pref_key_enable_top_frecent_sites,
        appIcon = R.drawable.you_top_sites,
    ),
    TrendingTweets(
        title = "Trending Tweets",
        prefKeyId = R.string.pref_key_trending_tweets_enabled,
        appIcon = R.drawable.you_twitter,
        isWidget = true,
        allowInPrivate = false,
    ),
    Translate(
        title = "Translate",
        prefKeyId = R.string.pref_key_translate_enabled,
        appIcon = R.drawable.you_translate,
        isWidget = true,
        allowInPrivate = false,
    ),
    Weather(
        title = "Weather",
        prefKeyId = R.string.pref_key_show_weather_card,
        appIcon = R.drawable.you_weather,
        isWidget = true,
        allowInPrivate = false,
    ),
    YouApps(
        title = "You Apps",
        prefKeyId = R.string.pref_key_show_you_apps_card,
        appIcon = R.drawable.you_apps,
    ),
    YouChat(
        title = "YouChat",
        prefKeyId = R.string.pref_key_you_chat_enabled,
        appIcon = R.drawable.you_chat,
        isWidget = true,
        allowInPrivate = false,
    ),
    YouWrite(
        title = "YouWrite",
        prefKeyId = R.string.pref_key_you_write_enabled,
        appIcon = R.drawable.you_write,
        isWidget = true,
        allowInPrivate = false,
    );

    /**
     * This value is not a constructor parameter, so it is false for every entry.
     */
    val hasBorder: Boolean = false

    companion object {
        /**
         * The list order is the default display order, which differs from declaration order. It
         * holds exactly the eight entries that are not widgets.
         */
        val defaultItems = listOf(
            TopSites,
            Recommended,
            YouApps,
            JumpBackIn,
            Bookmarks,
            PrivacyReport,
            RecentlyVisited,
            Collections,
        )

        init {
            values().filter { !it.allowInPrivate }
        }

        /**
         * Filtering values() keeps declaration order, giving the seven widget entries from
         * CodeComplete through YouWrite. The list is built once, when the companion initializes.
         */
        val appWidgets = values().filter { it.isWidget }

    }


}
