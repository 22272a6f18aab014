/*
 * Turns mode strings and an optional model id into ActionItem choices, and holds three fixed mode
 * lists. resolveAgent maps known names to AgentMode constants. It looks up "custom" and
 * "user_mode_" modes in supportedModels and returns null for anything else. withSelectedModelAgent
 * builds a list from standardModes with a chosen model placed second.
 */
package app.chat.model

import app.chat2.AgentSelectionViewModel
import app.chat2.ChatScreenLifecycle
import di.DiHolder
import org.kodein.di.instance

object AgentModeRegistry {
    val smartMode = AgentMode.Smart


    val autoMode = AgentMode.Auto


    val defaultModelAgent = AgentModel.defaultModel
    val fallbackModelAgent = AgentModel.secondModel
    val basicModes = listOf(
        AgentMode.Research,
        AgentMode.Create
    )
    val standardModes = listOf(
        AgentMode.Research,
        AgentMode.Genius,
        AgentMode.Create
    )
    val premiumModes = listOf(
        AgentMode.ARI,
        AgentMode.Research,
        AgentMode.Genius,
        AgentMode.Create
    )
    /**
     * When supportedModels is not passed, each call reads the current userFlow value from the DI
     * binding for ChatScreenLifecycle. That binding must be an AgentSelectionViewModel or the cast
     * throws.
     */
    fun resolveAgent(
        mode: String,
        model: String?,
        query: String? = null,
        supportedModels: List<AgentModel> =
            (DiHolder.diDirect.instance<ChatScreenLifecycle>() as AgentSelectionViewModel).userFlow.value as List<AgentModel>
    ): ActionItem? {
        return when (mode) {
            "default", "smart" -> AgentMode.Smart
            "agent" -> AgentMode.Genius
            "research" -> AgentMode.Research
            "research_10x" -> AgentMode.ARI
            "create" -> AgentMode.Create
            "smart_routing" -> AgentMode.Auto
            "custom" -> supportedModels.find { it.model == model }
            else -> {
                // For example, mode "user_mode_7" with model "x" that is not in supportedModels
                // gives CustomAgent(id "user_mode_7", name query or "", model AgentModel(id =
                // "x")).
                if (mode.startsWith("user_mode_")) {
                    var agent: AgentModel? = null

                    val found = supportedModels.find { it.model == model }
                    if (found != null) {
                        agent = found
                    } else {
                        if (model != null) {
                            agent = AgentModel(id = model)
                        }
                        // Reached as null only when model is null, which falls back to
                        // defaultModel.
                        if (agent == null) {
                            agent = AgentModel.defaultModel
                        }
                    }

                    CustomAgent(
                        id = mode,
                        name = query ?: "",
                        model = agent
                    )
                } else {
                    null
                }
            }
        }
    }
    fun withSelectedModelAgent(
        selectedAgent: ActionItem,
        selectedModelAgent: AgentModel,
    ): List<ActionItem> {
        // the default model is only inserted when it is the selected agent itself
        if (selectedAgent != selectedModelAgent && selectedModelAgent == AgentModel.defaultModel) {
            // For example, Research selected with defaultModel returns the three standard modes
            // unchanged.
            return standardModes
        }
        // Works on a copy, so the shared standardModes stays unchanged. For example, a selected
        // model gives [Research, model, Genius, Create].
        return standardModes.toMutableList<ActionItem>().apply {
            add(1, selectedModelAgent)
        }
    }

}
