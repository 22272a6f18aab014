package org.mozilla.fenix.search.awesomebar

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import com.quavivan.browser.R
import com.quavivan.browser.components.utils.CardImage
import com.quavivan.browser.search.awesomebar.BaseDomainSuggestionProvider
import com.quavivan.browser.utils.compose.drawColoredShadow
import com.quavivan.browser.utils.compose.interFont
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mozilla.components.concept.awesomebar.AwesomeBar
import mozilla.components.feature.awesomebar.provider.SearchSuggestionProvider
import org.mozilla.fenix.home.CloseButton

/**
 * Displays the given search suggestions with auto-complete highlight support
 *
 * Remembers current provider list along with current [AwesomeSuggestionFetcher] object.
 * Observes [AwesomeSuggestionFetcher.state] to detect whether provided list of [AwesomeBar.SuggestionProvider] can
 * autocomplete domain addresses to inline search.
 * Starts fetching search suggestions from the given providers with provided [text] using
 * [AwesomeSuggestionFetcher]
 *
 * @param text User-provided input text, used as query to search providers
 * @param providers List of search suggestion providers
 * @param onSuggestionClicked Will be invoked when suggestion UI element has been tapped.
 * @param onDomainAutocompletingChanged Called if any search provider can auto-complete domain suggestion and it's
 * available currently as search suggestion. Called with true when auto-complete becomes available
 * @param cancelButtonClick Called when cancel button has been pressed
 * @param onScroll Passed to the scroll handler of the suggestion list
 */
@Suppress("LongParameterList", "DestructuringDeclarationWithTooFewEntries")
@Composable
fun AwesomeBarSuggestions(
    text: String,
    providers: List<AwesomeBar.SuggestionProvider>,
    onSuggestionClicked: (AwesomeBar.Suggestion) -> Unit,
    onDomainAutocompletingChanged: (Boolean) -> Unit,
    cancelButtonClick: () -> Unit = {},
    onScroll: () -> Unit = {},
) {
    // One group per distinct groupTitle(), holding every provider that returns that title. The
    // grouping is rebuilt only when providers changes.
    val groups = remember(providers) {
        providers.groupBy { it.groupTitle() }
            .map { AwesomeBar.SuggestionProviderGroup(it.value, it.key) }
    }

    // A new fetcher is built whenever the groups change. Because fetcher is a key of the fetch
    // effect below, that effect then runs again against the new fetcher.
    val fetcher = remember(groups) {
        AwesomeSuggestionFetcher(groups)
    }

    // We observe the state in order to group items by provider when showing them
    // We also sort the providers by priority
    val suggestions = derivedStateOf { fetcher.state.value }.value
        .toList().sortedByDescending { it.first.priority }.toMap()

    // Handle domain-autocompleting state changes when they have been changed on current composition state
    // The effect is keyed on fetcher; this remembered value outlives it and holds the last value
    // reported, so a new fetcher reports false when the old one had reported true. Starting at
    // false means nothing is reported until a domain suggestion first appears.
    val canAutocomplete = remember { mutableStateOf(false) }
    LaunchedEffect(fetcher) {
        snapshotFlow { fetcher.state.value }.collect { newState ->
            val hasDomainSuggestion = newState.values.any { results ->
                results.any { it.provider is BaseDomainSuggestionProvider }
            }
            // Only apply changes that are actually state transitions
            if (hasDomainSuggestion != canAutocomplete.value) {
                canAutocomplete.value = hasDomainSuggestion
                // The callback fires only on a flip: true once a domain suggestion shows up, and
                // false once none is left.
                onDomainAutocompletingChanged(hasDomainSuggestion)
            }
        }
    }

    // We fetch suggestions
    LaunchedEffect(text, fetcher) {
        // The previous fetch is cancelled before a new one starts, so a slower fetch for older
        // text cannot finish after the current one.
        fetcher.fetchJob?.cancel()
        // The job runs in its own scope on fetcher.dispatcher and is stored on the fetcher, so the
        // next text change can cancel it.
        fetcher.fetchJob = CoroutineScope(fetcher.dispatcher).launch {
            fetcher.fetch(text)
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        CancelButton(
            modifier = Modifier.padding(end = 20.dp),
            onClick = cancelButtonClick,
        )
        Spacer(modifier = Modifier.height(20.dp))
        AwesomeSuggestions(
            query = text,
            suggestions = suggestions,
            onSuggestionClicked = onSuggestionClicked,
            onScroll = onScroll
        )
    }
}

@Composable
fun ScrollHandler(
    state: LazyListState,
    onScroll: () -> Unit
) {
    // Keyed on isScrollInProgress, so a new ScrollHandlerImpl is built each time scrolling starts
    // or stops. Nothing else is done with the result.
    remember(state.isScrollInProgress) {
        ScrollHandlerImpl(onScroll, state.isScrollInProgress)
    }
}

@Suppress("LongMethod")
@Composable
fun AwesomeSuggestions(
    query: String,
    suggestions: Map<AwesomeBar.SuggestionProviderGroup, List<AwesomeBar.Suggestion>>,
    onSuggestionClicked: (AwesomeBar.Suggestion) -> Unit,
    onScroll: () -> Unit,
) {
    val lazyState = rememberLazyListState()
    ScrollHandler(lazyState, onScroll)

    LazyColumn(
        state = lazyState,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {
        // Groups come in map iteration order, which here is descending priority.
        suggestions.forEach { (group, suggestionList) ->
            val limitedList = suggestionList.take(group.limit)
            // LazyColumn keys must be unique. Prefixing with the group id lets the same suggestion
            // id appear in two groups, but a repeated id inside one group would still clash.
            items(limitedList, key = { "${group.id}-${it.id}" }) { suggestion ->
                AwesomeSuggestion(
                    query,
                    suggestion
                ) {
                    onSuggestionClicked(suggestion)
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AwesomeSuggestion(
    query: String,
    suggestion: AwesomeBar.Suggestion,
    onSuggestionClicked: () -> Unit,
) {
    // Domain-autocomplete suggestions get the highlight background and a CardImage built from the
    // title. They also get a null query, so their title is never split into two colors.
    val isAutocompleteSuggestion = suggestion.provider is BaseDomainSuggestionProvider
    val highlightColor = colorResource(R.color.you_3_background_secondary)
    val backgroundColor =
        when (isAutocompleteSuggestion) {
            true -> highlightColor
            else -> Color.Transparent
        }
    Card(
        modifier = Modifier.fillMaxWidth(),
        onClick = onSuggestionClicked,
        shape = CircleShape,
        backgroundColor = backgroundColor,
        elevation = 0.dp,
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start)) {
            Suggestion(
                if (isAutocompleteSuggestion) null else query,
                suggestion,
                isAutocompleteSuggestion
            )
        }
    }
}

/**
 * Button at the bottom of [AwesomeBarSuggestions]
 * that allows to browse with AI
 *
 */
@Composable
fun AwesomeBarButtons(
    /**
     * Callback that is fired when the UI should be transitioned to browse with AI
     */
    browseWithAIClick: () -> Unit = {}
) {
    // fillMaxSize with BottomCenter pins the button to the bottom of whatever space it is given,
    // 15dp above the edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 15.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        BrowseAIButton(modifier = Modifier, onClick = browseWithAIClick)
    }
}

@Composable
fun BrowseAIButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val buttonGradient = listOf(
        Color(0xFF1A89FF), Color(0xFFF266FF)
    )
    // Elevation is null and the background transparent, so the only visible fill is the gradient
    // Box below and the only shadow is drawColoredShadow.
    Button(
        modifier = modifier.drawColoredShadow(
            alpha = 0.25f,
            blurRadius = 2.dp,
            borderRadius = 30.dp,
        ),
        onClick = onClick,
        elevation = null,
        shape = CircleShape,
        border = BorderStroke(2.dp, Color.White.copy(alpha = 0.35f)),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
        contentPadding = PaddingValues(0.dp)
    ) {
        Box(
            modifier = Modifier
                .background(Brush.horizontalGradient(buttonGradient))
                .width(161.dp)
                .height(44.dp)
                .then(modifier),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            ) {
                Icon(
                    painter = painterResource(R.drawable.browse_ai_stars),
                    contentDescription = stringResource(R.string.browse_with_ai_icon),
                    tint = Color.White,
                    modifier = Modifier.size(18.dp)
                )
                Text(
                    text = stringResource(R.string.browse_with_ai),
                    fontWeight = FontWeight.W500,
                    fontSize = 14.sp,
                    color = Color.White,
                    fontFamily = interFont,
                )
            }
        }
    }
}

@Composable
fun CancelButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    CloseButton(
        modifier,
        onClick
    )
}

/**
 * Returns a new AnnotatedString with a foreground color
 */
fun annotatedString(spanColour: Color, spanString: String): AnnotatedString {
    val spannableStyle = SpanStyle(color = spanColour)
    // The span covers the whole string. An empty string yields a zero-length range.
    return AnnotatedString(
        text = spanString,
        spanStyles = listOf(
            AnnotatedString.Range(item = spannableStyle, start = 0, end = spanString.length)
        )
    )
}

/**
 * Shows [AwesomeBar.Suggestion] itself
 *
 * @param query Pass current input query when you need to highlight auto-complete state.
 * @param suggestion Suggestion data type which will be shown
 * @param loadFaviconAsIcon Shows a [CardImage] built from the title instead of the icon in [suggestion]
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun Suggestion(
    query: String?,
    suggestion: AwesomeBar.Suggestion,
    loadFaviconAsIcon: Boolean,
) {
    val primaryColor = colorResource(R.color.you_3_ui_primary)
    val secondaryColor = colorResource(R.color.you_3_ui_secondary)
    val tertiaryColor = colorResource(R.color.you_3_ui_tertiary)

    val title by derivedStateOf {
        if (suggestion.title == null) {
            null
        } else if (query != null && suggestion.title?.lowercase()?.startsWith(query.lowercase()) == true && suggestion.title != query.lowercase()) {
            // The split is taken from the title itself, so the title's own casing is kept.
            annotatedString(primaryColor, suggestion.title?.substring(0, query.length) ?: "") + annotatedString(
                tertiaryColor,
                suggestion.title?.substring(query.length) ?: ""
            )
        } else {
            annotatedString(primaryColor, suggestion.title ?: "")
        }
    }

    val description = suggestion.description
    val isSearchIcon = suggestion.provider is SearchSuggestionProvider

    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start), modifier = Modifier.fillMaxWidth()) {
        // The CardImage is used only when a title exists. Otherwise the suggestion's icon is
        // shown, and if that is null no icon is drawn.
        if (loadFaviconAsIcon && title != null) {
            CardImage(fallback = title?.text ?: "", size = 24.dp, clipSize = 2.dp, iconBackground = Color.Transparent, iconTint = Color.White)
        } else {
            suggestion.icon?.let {
                SuggestionIcon(
                    it,
                    isSearchIcon,
                    suggestion.indicatorIcon
                )
            }
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
            Text(
                text = title ?: description?.let { annotatedString(primaryColor, it) } ?: AnnotatedString(""),
                fontSize = 16.sp,
                fontFamily = interFont,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // An empty description gets no second line.
            if (description != null && description.isNotEmpty()) {
                Text(
                    text = description,
                    fontSize = 12.sp,
                    fontFamily = interFont,
                    color = secondaryColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

@Composable
fun SuggestionIcon(bitmap: Bitmap, isSearchIcon: Boolean, indicator: Drawable?) {
    val primaryColor = colorResource(id = R.color.you_3_ui_primary)
    // SrcIn keeps the bitmap's alpha and replaces its color, so search icons take the primary
    // color. All other icons are drawn untinted.
    val colorFilter = if (isSearchIcon) ColorFilter.tint(primaryColor, blendMode = BlendMode.SrcIn) else null

    Box(modifier = Modifier.size(size = 24.dp), contentAlignment = Alignment.TopStart) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(2.dp))
                .size(24.dp),
            contentScale = ContentScale.Crop,
            colorFilter = colorFilter
        )
        indicator?.let {
            // The indicator is drawn over the icon at the same 24dp in the top-start corner,
            // clipped to a circle. It is converted to a bitmap on every composition.
            Image(bitmap = indicator.toBitmap().asImageBitmap(), contentDescription = null, modifier = Modifier.clip(CircleShape).size(24.dp))
        }
    }
}
