/*
 * Shows a sheet listing the models and agents held by the chat screen's view model, and turns taps
 * in that list into navigation. The view model comes from the DI container and is read both as a
 * ChatScreenLifecycle and as an AgentSelectionViewModel. Its agentInfoFlow and currentAgent feed
 * ModelAgentsList, and its data is reloaded when the sheet first composes. Choosing an entry hands
 * the agent to AgentRemovalHelper and then closes the sheet.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chat2.AgentRemovalHelper
import app.chat2.AgentSelectionViewModel
import app.chat2.ChatScreenLifecycle
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.models.ModelAgentsList
import com.quavivan.chat.ui.navigation.YouNavigator
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import di.DiHolder
import app.chat.model.AgentModel
import org.kodein.di.instance
import app.resources.Dimens

/**
 * Sheet content listing the available models and agents.
 */
@Composable
fun AIModelsView(modifier: Modifier = Modifier) {
    val navigator = LocalYouNavigator.current
    // Wrapped in remember so the container lookup happens once while this composable stays in
    // composition. The cast below throws a ClassCastException if the bound instance is not also an
    // AgentSelectionViewModel.
    val chatScreenLifecycle: ChatScreenLifecycle = remember { DiHolder.diDirect.instance() }
    val agentScreen: AgentSelectionViewModel = chatScreenLifecycle as AgentSelectionViewModel
    val models = agentScreen.agentInfoFlow.collectAsState()
    val selectedModel = agentScreen.currentAgent.collectAsState()
    // The Unit key starts the reload only on entering composition, not again on recomposition.
    LaunchedEffect(Unit) {
        agentScreen.reloadData()
    }
    Column(
        modifier = modifier.padding(top = Dimens.sheetTopPadding).fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The arguments are positional: the selected agent, the list, then the select, upgrade and
        // close callbacks, in that order.
        ModelAgentsList(
            selectedModel.value,
            models.value,
            {
                onAIModelSelected(
                    chatScreenLifecycle = chatScreenLifecycle,
                    navigator = navigator,
                    selectedAgent = it
                )
            },
            { onGetYouProClicked(navigator = navigator) },
            { onCloseSheetClicked(navigator = navigator) }
        )
    }
}

private fun onGetYouProClicked(
    navigator: YouNavigator
) {
    navigator.navigate(Navigation.GetYouProScreen)
}

private fun onCloseSheetClicked(
    navigator: YouNavigator
) {
    navigator.navigate(Navigation.CloseSheet)
}

private fun onAIModelSelected(
    chatScreenLifecycle: ChatScreenLifecycle,
    navigator: YouNavigator,
    selectedAgent: AgentModel
) {
    // The helper gets the lifecycle and the chosen agent before the sheet closes on the next line.
    AgentRemovalHelper.removeAgent(chatScreenLifecycle, selectedAgent)
    navigator.navigate(Navigation.CloseSheet)
}
