/*
 * The search engines shipped with the app, each implementing YouSearchEngine through its
 * constructor values: id, display name, search and autocomplete URL templates, icon and
 * availability. No entry overrides the tint or size, so every icon has no tint and is 64 by 64.
 * The companion lists every entry for the selector and maps a browser-state engine back to an
 * entry by id. Since the lookup takes the first match, ids must stay unique.
 */
package com.quavivan.browser.search

import com.quavivan.browser.R

/**
 * The search engines the app ships with. [url] and [autocompleteUrl] hold "{searchTerms}" where
 * the query goes; the You engines differ in the mode they open and whether they are private.
 */
enum class YouDefaultSearchEngine(
    override val id: String,
    override val displayName: String,
    override val url: String,
    override val autocompleteUrl: String?,
    override val icon: Int,
    override val availability: SearchEngines.Availability,
    override val iconTint: Int? = null,
    override val iconWidth: Int = 64,
    override val iconHeight: Int = 64,
) : YouSearchEngine {
    /**
     * Normal-only availability; its search and autocomplete templates carry no extra parameters.
     */
    YouPersonal(
        "quavivan.com personal",
        "You.com",
        "https://example.com/search?q={searchTerms}",
        "https://example.com/api/autocomplete?q={searchTerms}",
        R.drawable.you_logo,
        SearchEngines.Availability.OnlyNormal,
    ),
    /**
     * Same autocomplete template as YouPersonal; its search URL adds private=true and its
     * availability is OnlyPrivate.
     */
    YouPrivate(
        "quavivan.com private",
        "You.com Private",
        "https://example.com/search?q={searchTerms}&private=true",
        "https://example.com/api/autocomplete?q={searchTerms}",
        R.drawable.you_private_transparent,
        SearchEngines.Availability.OnlyPrivate,
    ),
    /**
     * Its search URL adds tbm=chat to the personal search URL.
     */
    YouChat(
        "quavivan.com chat",
        "YouChat",
        "https://example.com/search?q={searchTerms}&tbm=chat",
        "https://example.com/api/autocomplete?q={searchTerms}",
        R.drawable.you_logo_chat,
        SearchEngines.Availability.OnlyNormal,
    ),
    /**
     * Combines both extra parameters, tbm=chat and private=true, and shares YouChat's icon.
     */
    YouChatPrivate(
        "quavivan.com chat private",
        "YouChat Private",
        "https://example.com/search?q={searchTerms}&tbm=chat&private=true",
        "https://example.com/api/autocomplete?q={searchTerms}",
        R.drawable.you_logo_chat,
        SearchEngines.Availability.OnlyPrivate,
    ),
    /**
     * Available with availability Always, in both normal and private mode.
     */
    Google(
        "google",
        "Google",
        "https://www.google.com/search?q={searchTerms}",
        "https://suggestqueries.google.com/complete/search?client=firefox&q={searchTerms}",
        R.drawable.you_search_engine_google,
        SearchEngines.Availability.Always,
    ),
    /**
     * A null autocompleteUrl, so this engine has no suggestion URL.
     */
    Amazon(
        "amazon",
        "Amazon",
        "https://www.amazon.com/s?k={searchTerms}",
        null,
        R.drawable.you_amazon_logo,
        SearchEngines.Availability.Always,
    ),
    /**
     * Both templates put the query in a search parameter.
     */
    Wikipedia(
        "wikipedia",
        "Wikipedia",
        "https://en.wikipedia.org/wiki/Special:Search?search={searchTerms}",
        "https://en.wikipedia.org/w/api.php?action=opensearch&search={searchTerms}",
        R.drawable.you_search_engine_wikipedia,
        SearchEngines.Availability.Always,
    ),
    /**
     * Like Amazon, it has no autocomplete template.
     */
    YouTube(
        "youtube",
        "YouTube",
        "https://www.youtube.com/results?search_query={searchTerms}",
        null,
        R.drawable.you_search_engine_youtube,
        SearchEngines.Availability.Always,
    ),
    /**
     * Ends the entry list; the semicolon is required before the companion object.
     */
    ;

    /**
     * selectableEngines includes every entry, private ones too, in declaration order. In
     * fromMozac, a null engine gives a null id, which no entry's id equals, so the result is null.
     * Ids are compared exactly, case included.
     */
    companion object {
        /**
         * The engines a user can pick in the engine selector.
         */
        val selectableEngines: List<YouSearchEngine> = entries.toList()

        /**
         * The shipped engine with the id of [engine], or null (also for a null engine).
         */
        fun fromMozac(engine: mozilla.components.browser.state.search.SearchEngine?): YouDefaultSearchEngine? =
            entries.firstOrNull { it.id == engine?.id }
    }
}
