/*
 * Fetches null-state suggestions over HTTP and turns the JSON reply into at most three
 * AskWithAISuggestion items. getSuggestions makes the request on the IO dispatcher and hands the
 * body to decodeSuggestionsResults, which flattens the nested categories and builds an icon URL
 * prefix from each category name. Both steps catch exceptions and return an empty list, so callers
 * see the same empty result for a network error, a non-success status or malformed JSON.
 */
package org.mozilla.fenix.home.suggestions.api

import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.Request
import org.mozilla.fenix.ext.isSuccess
import org.mozilla.fenix.home.suggestions.model.AskWithAISuggestion
import org.mozilla.fenix.home.suggestions.model.HomeNullStateSuggestionCategory
import org.mozilla.fenix.utils.acronymPattern
import org.mozilla.fenix.utils.normalPattern
import org.mozilla.fenix.utils.processCamelCaseRegex

class NullStateSuggestionAPI(
    val client: Client
) {
    val context: CoroutineContext = Dispatchers.IO

    /**
     * The fetch and body read run on context so they block an IO thread rather than the caller's;
     * use closes the response once the body is read.
     */
    suspend fun getSuggestions(): List<AskWithAISuggestion> = withContext(context) {
        try {
            client.fetch(
                Request(
                    url = "https://suggestions.example/api/get_nullstate_suggestions/",
                    connectTimeout = Pair(30L, TimeUnit.SECONDS),
                    method = Request.Method.GET,
                ),
            ).use { response ->
                if (response.isSuccess) {
                    // take(3) keeps the first three in flattened order: outer array order, then
                    // map value order, then category order.
                    decodeSuggestionsResults(response.body.string(null))
                        .take(3) // Take the first 3 suggestions
                } else {
                    emptyList()
                }
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    companion object {
        internal fun decodeSuggestionsResults(nullStateSuggestionString: String): List<AskWithAISuggestion> = try {
            val json = Json
            // Map keys are ignored and only values are used; for example
            // [{"a":[{suggestions:[s1,s2]}]},{"b":[{suggestions:[s3]}]}] yields s1, s2, s3.
            json.decodeFromString<List<Map<String, List<HomeNullStateSuggestionCategory>>>>(nullStateSuggestionString)
                .flatMap { map ->
                    map.values.flatMap { categories ->
                        categories.flatMap { category ->
                            category.suggestions.map { suggestion ->
                                // Processing icon
                                val categoryIconUrlName = suggestion.category
                                        // Handle acronyms
                                        .processCamelCaseRegex(acronymPattern)
                                        // Handle regular camel case
                                        .processCamelCaseRegex(normalPattern)
                                        .lowercase(Locale.ROOT)
                                // The icon prefix is the fixed path plus the lowercased,
                                // camel-case-processed category, with no file extension added
                                // here.
                                AskWithAISuggestion(
                                    title = suggestion.title,
                                    category = suggestion.category,
                                    thumbnailUrl = suggestion.imageUrl,
                                    query = suggestion.query,
                                    categoryIconUrlPrefix = "https://cdn.example/img/shared/chat-suggestions/icons/${categoryIconUrlName}",
                                )
                            }
                        }
                    }
                }
        } catch (e: Exception) {
            // One bad entry makes the whole payload decode to an empty list.
            emptyList()
        }
    }
}
