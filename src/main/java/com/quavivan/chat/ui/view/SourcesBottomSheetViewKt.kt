/*
 * Shows a bottom sheet that lists the current chat answer's search result sources, numbering those
 * the answer cites. SourcesBottomSheetView gets a CHRPViewModel from the ViewModelManager, either
 * owning it or borrowing one owned elsewhere, and collects its answer text and combined results.
 * It scans the answer for citation markers to map cited URLs to their numbers, then renders one
 * SourceRow per result. A tap on a row opens the URL and tracks an OpenLinkEvent.
 */
package com.quavivan.chat.ui.view

import actions.ActionHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import colors.mutedTextColor
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import com.quavivan.chat.ui.component.feedback.CitationVariant
import com.quavivan.chat.ui.component.feedback.Favicon
import com.quavivan.chat.ui.component.feedback.TextCitation
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import di.diDirect
import app.resources.Dimens
import dimens.Sizes
import analytics.events.OpenLinkEvent
import app.chat.util.AppHelpers
import app.chat.model.SerpResultData
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import repository.ChatRepository
import resources.Res
import resources.sources_title

@Composable
fun SourceRow(modifier: Modifier = Modifier, citationIndex: Int?, result: SerpResultData) {
	// Both dependencies are resolved from DI once and kept by remember, so recomposition reuses
	// them instead of looking them up again.
	val actionHandler: ActionHandler = remember { diDirect.instance() }
	val chatRepository: ChatRepository = remember { diDirect.instance() }

	Column(modifier = modifier
		.padding(horizontal = Dimens.paddingMedium, vertical = Dimens.rowVerticalPadding)
		.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { chatRepository.openCustomTab(result.url); actionHandler.track(OpenLinkEvent.INSTANCE) }
	) {
		Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
			Favicon(modifier = Modifier.size(Sizes.favicon), url = result.url, method = "Sources Bottom Sheet")

			// weight(1f) gives the URL only the width left after the favicon and badge, so a long
			// URL is cut with an ellipsis on one line rather than pushing the badge out.
			Text(modifier = Modifier.weight(1f).padding(start = Dimens.paddingXSmall, top = Dimens.paddingXSmall, end = Dimens.textEndPadding, bottom = Dimens.paddingXSmall), text = result.url, overflow = TextOverflow.Ellipsis, maxLines = 1, style = theme.type.bodyXSmall)
			// Results the answer never cites get a null index from the map and show no badge.
			if(citationIndex != null) { TextCitation(text = "$citationIndex", variant = CitationVariant.Gray) }
		}

		// A null displayUrl renders as empty text, keeping the row layout the same.
		Text(modifier = Modifier.padding(bottom = Dimens.paddingSmall), text = result.displayUrl.orEmpty(), overflow = TextOverflow.Ellipsis, maxLines = 1, style = theme.type.labelSmall)
		Text(text = result.snippet, color = mutedTextColor(), style = theme.type.paragraphXSmall)
	}
}

@Composable
fun SourcesBottomSheetView(modifier: Modifier = Modifier) {
	val viewModelManager = AgentsComposeUtils.readViewModelManager<ViewModelManager>()
	// Bumped when a view model owned by another screen is disposed, so the lookup below runs again
	var invalidationCounter by remember { mutableIntStateOf(0) }

	// Keying remember on invalidationCounter makes the lookup run again whenever a disposal
	// listener bumps it; the second value, isOwner, picks which cleanup branch below runs.
	val (instance, isOwner) = remember(viewModelManager, invalidationCounter) {
		viewModelManager.createOrGetViewModel(CHRPViewModel::class) { viewModelManager.createViewModelInstance<CHRPViewModel>() }
	}
	if (isOwner) {
		// The owner tells the manager when it leaves composition, which is what fires the
		// listeners registered by borrowing sheets.
		DisposableEffect(viewModelManager) {
			onDispose { viewModelManager.notifyViewModelDisposed(CHRPViewModel::class) }
		}
	} else {
		// A borrower unregisters its listener when it leaves composition or when this effect is
		// replaced, so a stale sheet stops bumping its counter.
		DisposableEffect(viewModelManager) {
			val listener = object : ViewModelManager.DisposalListener {
				override fun onDispose() {
					invalidationCounter++
				}
			}
			viewModelManager.registerListener(CHRPViewModel::class, listener)
			onDispose { viewModelManager.unregisterListener(CHRPViewModel::class, listener) }
		}
	}
	val viewModel = instance as CHRPViewModel

	// Collecting both flows as state makes the sheet recompose and rebuild the citation map
	// whenever the answer or the results change.
	val sourcesAnswerText = viewModel.sourcesAnswerText.collectAsState()
	val sourcesCombinedResults = viewModel.sourcesCombinedResults.collectAsState()
	val answerText = sourcesAnswerText.value
	val allResults = sourcesCombinedResults.value

	// Citation markers in the answer look like [[n]](url); map each cited result's URL to its number
	val markerRegex =Regex("""\[\[(\d+)\]\]\(([^)]+)\)""")
	val citationIndexesByUrl = buildMap<String, Int> {
		markerRegex.findAll(answerText).forEach { match ->
			val citationIndex = match.groupValues[1].toIntOrNull() ?: return@forEach
			val searchHashUrl = match.groupValues[2]
			val result = allResults.firstOrNull { it.url == searchHashUrl } ?: return@forEach
			this[result.url] = citationIndex
		}
	}

	Column(modifier = modifier.padding(top = Dimens.paddingLarge), horizontalAlignment = Alignment.CenterHorizontally) {
		Text(modifier = Modifier.padding(bottom = Dimens.paddingLarge), text = stringResource(Res.string.sources_title), style = theme.type.labelMedium)

		LazyColumn(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
			// The position index is ignored and no key is given, so rows are identified by
			// position in the list.
			itemsIndexed(allResults) { _, result ->
				SourceRow(result = result, citationIndex = citationIndexesByUrl[result.url])
			}
		}
	}
}
