package com.quavivan.chat.ui.viewmodel

import app.chat.AppConfig
import app.chat2.AgentSelectionViewModel
import app.chat2.ChatScreenLifecycle
import app.chat.threads.Entry
import app.text.toPlainText
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import markdown.MarkdownParser

class SearchViewModel(
    private val chat: ChatScreenLifecycle,
    override val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(mainDispatcher, ioDispatcher) {
    data class StyledString(
        val segments: List<StyledSegment>
    ) {
        data class StyledSegment(
            val text: String,
            val isBold: Boolean = false
        )
    }

    private val ioScope = CoroutineScope(ioDispatcher)

    internal val _searchState = MutableStateFlow<SearchState>(SearchState.LOADING)
    val searchState: StateFlow<SearchState> = _searchState.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    private val _searchResults = MutableStateFlow<List<Entry>>(emptyList())
    val searchResults: StateFlow<List<Entry>> = _searchResults.asStateFlow()

    // Cache of formatted answers, keyed by formatKey
    private val _formattedAnswers = MutableStateFlow<Map<String, StyledString>>(emptyMap())
    val formattedAnswers: StateFlow<Map<String, StyledString>> = _formattedAnswers.asStateFlow()

    private var lastQuery: String = ""
    private var firstLaunch = true

    private val parser = MarkdownParser(AppConfig())

    // Function to format answers asynchronously
    private fun formatAnswerAsync(string: String, highlight: String): Flow<StyledString> = flow {
        val formattedText = withContext(ioDispatcher) {
            // Find the match position in the original text
            val matchStart = string.lowercase().indexOf(highlight.lowercase())

            // Create a trimmed version of the text to display, showing context around the match
            val trimmedText = if (matchStart != -1) {
                val contextSize = 30 // Characters to show before match
                // For example, a match at 45 gives startPos 15, and the text is shown from index
                // 15 with "..." in front. A match at 10 gives startPos 0 and no ellipsis.
                val startPos = maxOf(0, matchStart - contextSize)

                // Keep some context before the match and the rest of the text
                val trimmedAnswer = string.substring(startPos)

                // Add an ellipsis at the beginning if we trimmed anything
                if (startPos > 0) {
                    "..." + trimmedAnswer
                } else {
                    trimmedAnswer
                }
            } else {
                string
            }

            // Build styled segments for the trimmed text and highlight the query term
            val segments = mutableListOf<StyledString.StyledSegment>()
            // Find the position of the query in the TRIMMED text
            val matchPosition = trimmedText.lowercase().indexOf(highlight.lowercase())

            // The match is searched again because the ellipsis shifts offsets in the trimmed text
            // by 3.
            if (matchPosition >= 0) {
                // An empty highlight matches at 0, which gives an empty bold segment followed by
                // the whole text.
                val endPosition = matchPosition + highlight.length

                // Add text before match
                if (matchPosition > 0) {
                    segments.add(StyledString.StyledSegment(trimmedText.substring(0, matchPosition)))
                }

                // Add highlighted match
                segments.add(StyledString.StyledSegment(trimmedText.substring(matchPosition, endPosition), isBold = true))

                // Add text after match
                if (endPosition < trimmedText.length) {
                    segments.add(StyledString.StyledSegment(trimmedText.substring(endPosition)))
                }
            } else {
                // No match found, just add the text
                segments.add(StyledString.StyledSegment(trimmedText))
            }

            StyledString(segments)
        }

        emit(formattedText)
    }

    // Observe search results and update state accordingly
    init {
        // The collector first sees the initial empty list while the state is LOADING, so the state
        // becomes EMPTY right after construction.
        observeSearchResults()
    }

    private fun observeSearchResults() {
        ioScope.launch {
            // StateFlow drops a value equal to the current one, so assigning an equal list does
            // not rerun this block. Empty results switch to EMPTY only while LOADING; once LOADED,
            // an empty list leaves the state unchanged.
            _searchResults.collectLatest { results ->
                if (results.isEmpty() && _searchState.value == SearchState.LOADING) {
                    _searchState.value = SearchState.EMPTY
                } else if (results.isNotEmpty()) {
                    _searchState.value = SearchState.LOADED
                }
            }
        }
    }

    // Function to generate a unique key for an answer and query combination
    fun formatKey(string: String, highlight: String): String {
        // Only the hash of the answer text goes into the key, so texts with equal hashes and the
        // same highlight share one cache entry.
        return (string.hashCode().toString() + "::" + highlight)
    }

    // Function to get or compute formatted answer
    fun getOrComputeFormattedAnswer(string: String, highlight: String): StyledString {
        val key = formatKey(string, highlight)

        // Return cached value immediately if available
        val existingFormatted = _formattedAnswers.value[key]
        if (existingFormatted != null) {
            return existingFormatted
        }

        // Return a simple string immediately but start async formatting
        ioScope.launch {
            // Each uncached call starts its own formatting job. The caller gets the unstyled
            // placeholder until the cache map emits the result.
            formatAnswerAsync(string, highlight).collect { formatted ->
                // Update cache when formatting completes
                _formattedAnswers.value = _formattedAnswers.value + (key to formatted)
            }
        }

        // Return a simple string as placeholder
        return StyledString(listOf(StyledString.StyledSegment(string)))
    }

    fun getTextFromMarkdown(markdown: String): String {
        val rootNode = parser.parse(markdown)
        return rootNode.root.toPlainText()
    }

    fun reset() {
        // This forces the next searchThreads call to run even when the query is unchanged.
        firstLaunch = true
        updateSearchQuery("")
        updateSearchResults(emptyList())
    }

    internal suspend fun searchThreads(query: String) {
        val trimmedQuery = query.trim().lowercase()
        // The same normalized query is skipped, except on the first search, right after reset(),
        // or while LOADING is left by a search of it that a newer value cancelled.
        if (trimmedQuery == lastQuery && !firstLaunch && _searchState.value != SearchState.LOADING) return
        lastQuery = trimmedQuery
        firstLaunch = false
        
        // LOADING must be set before results are assigned, or an empty result would not reach
        // EMPTY in the observer.
        _searchState.value = SearchState.LOADING // Set loading state before calling fetch
        // Directly pass the search query to fetchRecentAgents
        (chat as AgentSelectionViewModel).fetchRecentAgents(trimmedQuery)
        val results = (chat as AgentSelectionViewModel).fetchRecentAgents(trimmedQuery)

        // Update results directly
        @Suppress("UNCHECKED_CAST")
        _searchResults.value = results as List<Entry>
        // A list equal to the last one is not emitted again, so the state is set here as well
        _searchState.value = if (results.isEmpty()) SearchState.EMPTY else SearchState.LOADED
    }

    fun updateSearchQuery(query: String) {
        // The query is normalized the same way as in searchThreads.
        _searchQuery.value = query.trim().lowercase()
    }

    fun updateSearchResults(list: List<Entry>) {
        _searchResults.value = list
    }
}
