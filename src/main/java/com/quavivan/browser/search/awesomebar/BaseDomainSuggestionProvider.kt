package com.quavivan.browser.search.awesomebar

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import com.quavivan.browser.ext.getUrl
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mozilla.components.browser.domains.Domain
import mozilla.components.concept.awesomebar.AwesomeBar
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.Request
import mozilla.components.feature.tabs.TabsUseCases

/**
 * Awesomebar provider for site suggestions based on a provided list of [domains].
 */
class BaseDomainSuggestionProvider(
    val tabsUseCases: TabsUseCases,
    private val client: Client,
) : AwesomeBar.SuggestionProvider {

    override val id: String = UUID.randomUUID().toString()
    var domains: List<Domain> = listOf()
    private val enableTitleFetching = false
    private val cache = mutableMapOf<String, CacheResult>()

    override fun groupTitle(): String? {
        return "Suggested Site"
    }

    override suspend fun onInputChanged(text: String): List<AwesomeBar.Suggestion> {
        val lowerCaseText = text.lowercase(java.util.Locale.US)
        val match = domains.firstOrNull {
            "www.${it.host}".startsWith(lowerCaseText) || it.host.startsWith(lowerCaseText)
        } ?: return emptyList()

        // Title comes from the cache or from the page's <title> tag, fetched off the main thread.
        val title = if (!enableTitleFetching) {
            null
        } else {
            withContext(Dispatchers.IO) {
                val cached = cache[match.host]
                if (cached != null) {
                    cached.title
                } else {
                    try {
                        val userVisibleHost = match.host
                        val response = client.fetch(Request("https://$userVisibleHost"))
                        // Lines are read lazily until findTitle reports a stop, and a null title
                        // is cached too, so a page without one is not fetched again.
                        response.body.useBufferedReader { reader ->
                            reader.lines().iterator().asSequence()
                                .map { line -> findTitle(line) }
                                .firstOrNull { it.second }
                                ?.first
                        }.also { cache[match.host] = CacheResult(it) }
                    } catch (e: Exception) {
                        // Failures are not cached, so the next keystroke tries the fetch again.
                        null
                    }
                }
            }
        }

        return listOf(
            createSuggestion(
                typedText = lowerCaseText,
                title = title,
                text = text + (if (match.host.startsWith(lowerCaseText)) match.host else "www.${match.host}").substring(text.length),
                url = match.getUrl(),
            ),
        )
    }

    /**
     * Scans a single HTML line. Returns the title text and `true` once a title tag is found, `null` and `true`
     * when a tag starting with 'b' (such as <body>) is reached first, and `null` and `false` otherwise.
     */
    private fun findTitle(line: String): Pair<String?, Boolean> {
        for (i in line.indices) {
            if (line[i] == '<') {
                val next = line.getOrNull(i + 1)
                if (next == 't') {
                    // For <title>Foo</title>, start is 7 and end is 10, which gives Foo.
                    val start = line.indexOf('>', i) + 1
                    val end = line.indexOf('<', start)
                    if (start != -1 && end != -1 && start <= end) {
                        return Pair(line.substring(start, end), true)
                    }
                } else if (next == 'b') {
                    return Pair(null, true)
                }
            }
        }
        return Pair(null, false)
    }

    /**
     * Without a title, the suggestion is titled with the completion up to its last dot,
     * capitalized, so example.com becomes Example.
     */
    private fun createSuggestion(
        typedText: String,
        title: String?,
        text: String,
        url: String,
    ) = AwesomeBar.Suggestion(
        provider = this,
        id = if (text == typedText) {
            "<@@@entered_text_id@@@>"
        } else {
            url
        },
        title = title ?: text.substringBeforeLast(".").capitalize(Locale.current),
        description = text,
        editSuggestion = if (text == typedText) null else url,
        icon = null,
        onSuggestionClicked = { tabsUseCases.addTab.invoke(url) },
        score = Int.MAX_VALUE,
    )

    /**
     * Wrapping the title lets a cached null title be told apart from a missing cache entry.
     */
    private data class CacheResult(val title: String?)
}
