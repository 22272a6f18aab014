// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.search): search engines and region.
package mozilla.components.browser.state.search

import android.graphics.Bitmap

// A search engine: [resultUrls] and [suggestUrl] hold "{searchTerms}" where the query goes.
data class SearchEngine(
    val id: String,
    val name: String,
    val icon: Bitmap,
    val type: Type,
    val resultUrls: List<String> = emptyList(),
    val suggestUrl: String? = null,
) {
    // Shipped with the app ([BUNDLED]) or added by the user ([CUSTOM]).
    enum class Type {
        BUNDLED,
        CUSTOM,
    }
}

// The user's region: where they live ([home]) and where they are now ([current]).
data class RegionState(val home: String, val current: String)
