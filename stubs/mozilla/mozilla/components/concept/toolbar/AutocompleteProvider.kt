// Stand-in for Mozilla Android Components concept-toolbar (mozilla.components.concept.toolbar): inline URL completion.
package mozilla.components.concept.toolbar

// The result of a completion: [text] is what the URL bar shows (the typed [input] plus the
// completed rest), [url] where it leads, [source] who made it, [totalItems] how many matched.
typealias AutocompleteResult = AutocompleteProvider.AutocompleteResult

// Completes typed text inline in the URL bar; lower [autocompletePriority] is asked first.
interface AutocompleteProvider {
    data class AutocompleteResult(
        val input: String,
        val text: String,
        val url: String,
        val source: String,
        val totalItems: Int,
    )

    suspend fun getAutocompleteSuggestion(query: String): AutocompleteResult?

    val autocompletePriority: Int
        get() = 0

    // Stops any read still running for an earlier query.
    fun cancelReads(nextQuery: String) = Unit
}
