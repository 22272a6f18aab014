// Stand-in for Mozilla Android Components feature-awesomebar (mozilla.components.feature.awesomebar.provider): search suggestions of a search engine.
package mozilla.components.feature.awesomebar.provider

import android.net.Uri
import java.util.UUID
import mozilla.components.browser.state.search.SearchEngine
import mozilla.components.concept.awesomebar.AwesomeBar
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.Request
import org.json.JSONArray

/**
 * Asks the engine's suggest URL for the typed text and shows at most [limit] of the answers
 * (JSON of the form ["text", ["suggestion", ...]]); [onSearch] runs with the suggestion tapped.
 */
class SearchSuggestionProvider(
    private val searchEngine: SearchEngine,
    private val client: Client,
    private val limit: Int = 15,
    private val onSearch: (String) -> Unit = {},
) : AwesomeBar.SuggestionProvider {
    override val id: String = UUID.randomUUID().toString()

    override fun groupTitle(): String? = searchEngine.name

    override suspend fun onInputChanged(text: String): List<AwesomeBar.Suggestion> {
        val suggestUrl = searchEngine.suggestUrl
        if (text.isBlank() || suggestUrl == null) return emptyList()
        val answers = try {
            client.fetch(Request(suggestUrl.replace("{searchTerms}", Uri.encode(text)))).use { response ->
                if (response.status !in 200..299) return emptyList()
                val list = JSONArray(response.body.string()).getJSONArray(1)
                (0 until list.length()).map { list.getString(it) }
            }
        } catch (e: Exception) {
            emptyList()
        }
        return answers.take(limit).mapIndexed { index, answer ->
            AwesomeBar.Suggestion(
                provider = this,
                id = answer,
                title = answer,
                editSuggestion = answer,
                icon = searchEngine.icon,
                score = limit - index,
                onSuggestionClicked = { onSearch(answer) },
            )
        }
    }
}
