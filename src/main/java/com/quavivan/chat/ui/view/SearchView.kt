/*
 * Builds a Compose search screen for chat threads with a title, a text field, and a body that
 * shows loading placeholders, result rows or an empty message. SearchTextField sends each edit to
 * SearchViewModel twice: at once through updateSearchQuery, and through searchThreads after typing
 * pauses for 500 ms. SearchView reads searchState and searchResults and crossfades between the
 * bodies, while each SearchRow reads searchQuery and formattedAnswers to draw its answer with
 * matched parts highlighted. Tapping a row opens that chat through CHRPViewModel, records an
 * analytics event and closes the drawer and sheet. The field, list and rows each get their
 * SearchViewModel from rememberViewModel, so typed text reaches the list only if that call gives
 * them the same instance.
 */
package com.quavivan.chat.ui.view

import analytics.AnalyticsTracker
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.chat.threads.Entry
import chat.history.entry.HistoryEntry
import colors.secondaryTextColor
import com.quavivan.chat.data.model.navigation.Navigation
import colors.primaryTextColor
import com.quavivan.chat.ui.component.feedback.YouTextField
import com.quavivan.chat.ui.navigation.HomePagerMessenger
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.PlaceholderHighlight
import com.quavivan.chat.ui.utils.placeholder
import com.quavivan.chat.ui.utils.providers.LocalAnalyticsChatData
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import com.quavivan.chat.ui.utils.rememberViewModel
import com.quavivan.chat.ui.utils.shimmer
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import com.quavivan.chat.ui.viewmodel.SearchState
import com.quavivan.chat.ui.viewmodel.SearchViewModel
import di.diDirect
import app.resources.Dimens
import dimens.Spacing
import analytics.events.SearchChatThreadClicked
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource
import org.kodein.di.instance
import resources.Res
import resources.Search_placeholder
import resources.close
import resources.favorite
import resources.no_conversations_to_search
import resources.search
import resources.today
import resources.yesterday

/**
 * Message shown when the state is not LOADING and there are no results. The Text has no width
 * modifier, so TextAlign.Center only centres wrapped lines within the text's own width, and the
 * block itself sits at the start of the column.
 */
@Composable
fun EmptySearchView() {
    val text = stringResource(Res.string.no_conversations_to_search)
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = text,
            color = secondaryTextColor(),
            textAlign = TextAlign.Center,
            style = theme.type.bodySmall
        )
    }
}

/**
 * Skeleton of one result row: a short bar for the title and a full-width bar for the answer. Each
 * Box is 28 dp tall, but its 8 dp top and bottom padding come before clip and placeholder, so the
 * drawn bar is 12 dp high with 16 dp of gap around it.
 */
@Composable
fun LoadingSearchItem() {
    // Only the title bar changes with dark mode: a darker base and a 0.4 alpha shimmer instead of
    // 0.6.
    val nightMode = isSystemInDarkTheme()

    Column(modifier = Modifier.padding(bottom = Spacing.small)) {
        // The 180 dp end padding shortens the title bar so it is narrower than the answer bar
        // below it.
        Box(
            modifier =
                Modifier
                    .height(28.dp)
                    .padding(top = 8.dp, end = 180.dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .placeholder(
                        visible = true,
                        color = if (nightMode) theme.colors.background4 else theme.colors.background3,
                        shape = RoundedCornerShape(8.dp),
                        highlight =
                            PlaceholderHighlight.shimmer(
                                color = if (nightMode) Color.White.copy(alpha = 0.4f) else Color.White.copy(alpha = 0.6f)
                            )
                    )
        )
        // The answer bar uses the same colours in light and dark mode.
        Box(
            modifier =
                Modifier
                    .height(28.dp)
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .placeholder(
                        visible = true,
                        color = theme.colors.background3.copy(alpha = 0.65f),
                        shape = RoundedCornerShape(8.dp),
                        highlight =
                            PlaceholderHighlight.shimmer(
                                color = Color.White.copy(alpha = 0.4f)
                            )
                    )
        )
    }
}

/**
 * One search result: title and date on the first line, the highlighted answer text and an optional
 * star on the second, with the whole column clickable.
 */
@Composable
fun SearchRow(item: Entry) {
    val favoriteIcon = vectorResource(Res.drawable.favorite)
    // Remembered so the DI lookup runs once for each row rather than on every recomposition.
    val analytics = remember { diDirect.instance<AnalyticsTracker>() }
    val chatData = LocalAnalyticsChatData.current
    val interactionSource = remember { MutableInteractionSource() }
    val navigator = LocalYouNavigator.current

    // Today and yesterday get a label, older chats show their date
    val createdAt = item.attributes.lastUpdated.toLocalDateTime(TimeZone.currentSystemDefault())
    // The branches are checked in order against the local date. For example, if it is now 1 March,
    // an entry from 28 February in a non-leap year falls in the yesterday branch, and one from 3
    // February falls through to the formatter.
    val dateText =
        when (createdAt.date) {
            Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date ->
                stringResource(Res.string.today)

            // minus on a date crosses month and year boundaries, so on 1 January this is 31
            // December of the year before.
            Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.minus(1, DateTimeUnit.DAY) ->
                stringResource(Res.string.yesterday)

            else ->
                LocalDateTime.Format {
                    monthName(MonthNames.ENGLISH_ABBREVIATED)
                    char(' ')
                    dayOfMonth()
                }.format(createdAt)
        }

    // Used only in the click handler below, to open the tapped chat.
    val viewModel = rememberViewModel<CHRPViewModel>()
    val searchViewModel = rememberViewModel<SearchViewModel>()
    val searchQuery by searchViewModel.searchQuery.collectAsState()
    // A missing relationship, answer or body becomes an empty string. After the markdown is turned
    // into text, newlines and every run of whitespace become one space, so "a\n\n  b" becomes "a
    // b" and fits the single-line preview.
    val content =
        searchViewModel.getTextFromMarkdown(item.relationships?.answer?.attributes?.body.orEmpty())
            .replace("\n", " ")
            .replace(Regex("\\s+"), " ")

    // Remembered with the content and query as keys, so the key follows the chat this row shows
    // and the typed word.
    val key = remember(content, searchQuery) { searchViewModel.formatKey(content, searchQuery) }
    val formattedAnswers by searchViewModel.formattedAnswers.collectAsState()
    // When formattedAnswers has no entry for this key, the view model's
    // getOrComputeFormattedAnswer result is used, so the row has segments to draw on its first
    // composition.
    val formatted = formattedAnswers[key] ?: searchViewModel.getOrComputeFormattedAnswer(content, searchQuery)

    Column(
        modifier =
            Modifier
                .clickable(interactionSource = interactionSource, indication = null) {
                    // A thread with no chatId is loaded using its own id in both places.
                    viewModel.loadChat(HistoryEntry(item.id, item.attributes.chatId ?: item.id))
                    analytics.track(SearchChatThreadClicked(chatData))
                    // After the chat is loaded and the click is tracked, the pager moves to the
                    // chat page, and then the drawer and sheet are closed so that page is visible.
                    HomePagerMessenger.goToCHRP()
                    navigator.navigate(Navigation.CloseDrawer)
                    navigator.navigate(Navigation.CloseSheet)
                }
                .fillMaxWidth()
                .padding(vertical = Spacing.small)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f) gives the title the space the date does not use, so a long title is cut
            // off with an ellipsis and the date stays whole.
            Text(
                text = item.attributes.title.orEmpty(),
                modifier = Modifier.padding(bottom = Spacing.extraSmall).weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = theme.type.bodySmall
            )
            Text(
                text = dateText,
                modifier = Modifier.padding(start = 8.dp),
                color = secondaryTextColor(),
                style = theme.type.bodyXSmall
            )
        }
        // Answer preview row. When the thread is starred, the star takes its width from the end
        // first.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            val textColor = secondaryTextColor()
            val highlightColor = theme.colors.foreground2
            // Matched parts of the answer are bold and drawn in the highlight colour
            val answerText =
                buildAnnotatedString {
                    // Segments are added in order, so the string keeps the text the segments hold
                    // and only the styling differs between bold and plain parts.
                    for (segment in formatted.segments) {
                        if (segment.isBold) {
                            withStyle(SpanStyle(color = highlightColor, fontWeight = FontWeight.Bold)) {
                                append(segment.text)
                            }
                        } else {
                            withStyle(SpanStyle(color = textColor)) {
                                append(segment.text)
                            }
                        }
                    }
                }
            // With one line and an ellipsis, a match far into a long answer may fall past the
            // visible part of the row.
            Text(
                text = answerText,
                modifier = Modifier.padding(bottom = Spacing.extraSmall).weight(1f),
                color = secondaryTextColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = theme.type.bodyXSmall
            )

            // The content description is a fixed English string, not a string resource.
            if (item.attributes.starred) {
                Icon(
                    imageVector = favoriteIcon,
                    contentDescription = "Favorite",
                    modifier = Modifier.padding(start = Spacing.extraLarge).size(16.dp),
                    tint = secondaryTextColor(),
                )
            }
        }
    }
}

/**
 * Search input. It keeps its own text state for display and feeds the view model through a
 * debounced flow and direct query updates.
 */
@Composable
fun SearchTextField() {
    val searchIcon = vectorResource(Res.drawable.search)
    val clearIcon = vectorResource(Res.drawable.close)
    val interactionSource = remember { MutableInteractionSource() }
    // The text the field shows, kept apart from searchTextFlow so the field updates on every key
    // while searches wait for the debounce.
    var query by remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    val searchViewModel = rememberViewModel<SearchViewModel>()
    // A StateFlow does not emit when it is given a value equal to the one it holds, so setting the
    // same text again starts no new search. Clearing a field that is already empty is one such
    // case.
    val searchTextFlow = remember { MutableStateFlow("") }
    val debounceDelay = 500L

    // Keyed on Unit, the collector starts once when the field enters composition and is cancelled
    // when it leaves. For example, typing "a" and then "b" 200 ms later searches only "ab", 500 ms
    // after the "b".
    @OptIn(FlowPreview::class)
    LaunchedEffect(Unit) {
        // collectLatest cancels a search still running when a newer debounced value arrives, so
        // only the latest settled text is searched. The first value, empty, lists all the chats.
        searchTextFlow
            .debounce(debounceDelay)
            .collectLatest { searchText -> searchViewModel.searchThreads(searchText) }
    }

    YouTextField(
        Modifier.padding(horizontal = Spacing.extraLarge),
        query,
        { newText ->
            query = newText
            // Every edit updates the query at once through updateSearchQuery below, and is searched
            // through the debounced flow once typing pauses for 500 ms.
            searchTextFlow.value = newText
            // searchQuery is read by each SearchRow as part of its highlight key, so rows
            // re-format as soon as this changes, even before the debounced search finishes.
            searchViewModel.updateSearchQuery(newText)
        },
        true,
    ) { innerTextField ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { innerTextField() }
            // The icon is clickable whether it shows search or close. Tapping the search icon on
            // an empty field only clears focus, because the empty text sent to the flow matches
            // the value it already holds.
            Icon(
                imageVector = if (query.isEmpty()) searchIcon else clearIcon,
                contentDescription = null,
                modifier =
                    Modifier.clickable(interactionSource = interactionSource, indication = null) {
                        // Resetting all three together keeps the shown text, the debounced search
                        // and the view model's query in step. The empty value then reaches
                        // searchThreads after the 500 ms debounce.
                        query = ""
                        searchTextFlow.value = ""
                        searchViewModel.updateSearchQuery("")
                        focusManager.clearFocus()
                    },
            )
        }
    }
}

/**
 * Screen root. It reads results and state from SearchViewModel and chooses which body to show.
 */
@Composable
fun SearchView(modifier: Modifier = Modifier) {
    val searchViewModel = rememberViewModel<SearchViewModel>()
    val results by searchViewModel.searchResults.collectAsState()
    val searchState by searchViewModel.searchState.collectAsState()
    val title = stringResource(Res.string.Search_placeholder)

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    top = Spacing.large,
                    bottom = Dimens.screenBottomPadding
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = title,
                color = primaryTextColor(),
                style = theme.type.labelMedium
            )
        }

        Spacer(Modifier.height(Spacing.large))

        SearchTextField()

        Spacer(Modifier.height(Spacing.extraLarge))

        // weight(1f) gives the result area the height left under the title and field. Each list
        // inside is capped at 600 dp.
        Box(
            modifier =
                Modifier
                    .padding(horizontal = Spacing.extraLarge)
                    .fillMaxWidth()
                    .weight(1f)
        ) {
            // The fade runs only when searchState changes. Within one state a new results list
            // replaces the old one at once, and the results read here are always the current ones,
            // even in the body that is fading out.
            Crossfade(
                targetState = searchState,
                animationSpec = tween(250),
            ) { state ->
                when {
                    // This is checked before results, so while a search is loading the earlier
                    // results are hidden behind the placeholders.
                    state == SearchState.LOADING -> {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(max = 600.dp)
                                .padding(bottom = 12.dp),
                            contentPadding = PaddingValues(0.dp),
                            verticalArrangement = Arrangement.spacedBy(
                                space = 4.dp,
                                alignment = Alignment.CenterVertically
                            ),
                        ) {
                            // Always five placeholder rows, whatever number of results comes back.
                            items(
                                count = 5,
                                contentType = { "loading_item" },
                            ) {
                                LoadingSearchItem()
                            }
                        }
                    }

                    results.isNotEmpty() -> {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(max = 600.dp)
                                .padding(bottom = 12.dp),
                            contentPadding = PaddingValues(0.dp),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.spacedBy(
                                space = 4.dp,
                                alignment = Alignment.Top
                            )
                        ) {
                            // No item key is given, so Compose matches rows to results by position
                            // when the list changes.
                            items(
                                count = results.size,
                                contentType = { "search_item" },
                            ) { index ->
                                SearchRow(results[index])
                            }
                        }
                    }

                    else -> {
                        // Reached for any state other than LOADING when the results list is empty.
                        EmptySearchView()
                    }
                }
            }
        }
    }
}
