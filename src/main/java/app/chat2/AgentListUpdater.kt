package app.chat2

import app.chat.model.ActionItem
import app.chat.model.AgentMode
import app.chat.model.AgentModel
import app.chat.model.CustomAgent
import app.preferences.AppSettings

internal class AgentListUpdater(private val owner: AgentSelectionViewModel, private val agent: ActionItem) {
    suspend fun update() {
        val MAX_SIZE = 8
        // When the agent is already at the head of recentsFlow, neither stored list is changed.
        if (agent == owner.recentsFlow.value.firstOrNull()) {
            // Nothing to do (was already first)
            return
        }

        // Update general recent list
        val settings: AppSettings = owner.settings as AppSettings
        var recents: MutableList<ActionItem> = settings.recentAgents.toMutableList()
        val listFlow = owner.recentsFlow.value

        val ids = listFlow.map { it.id }
        // Membership is checked against recentsFlow, but entries with the same id are removed from
        // the list read from settings.
        if (ids.contains(agent.id)) { // isExisting
            recents.removeAll(SameIdPredicate(0, agent))
        }

        // Count model entries
        var recentForClearing: ActionItem? = null
        val modelsCount: Int = recents.count { it is AgentModel }
        if (agent is AgentModel) {
            // Ensure models don't exceed their space
            recentForClearing = recents.getOrNull(3)
            if (recentForClearing != null && recentForClearing is AgentModel) {
                recents.removeAt(3)
            }
        } else if (agent is AgentMode || agent is CustomAgent) {
            // Ensure invocations don't exceed their space
            if (recents.size - modelsCount == MAX_SIZE) {
                recents.removeAt(recents.lastIndex)
            }
        } else {
            // Any other ActionItem type throws before either list is saved.
            throw NoWhenBranchMatchedException()
        }
        // Insert agent up front
        recents.add(0, agent)
        // The general list is saved before the Auto/Smart check, so those modes can still appear
        // in it.
        settings.recentAgents = recents


        // Update NoDefaults list unless the agent is Auto/Smart
        if (agent == ActionItem.autoMode || agent == ActionItem.smartMode) {
            return // no need to update
        }

        // The same steps are repeated for the no-defaults list, this time checked against
        // savedAgentsFlow.
        recents = settings.recentAgentsNoDefaults.toMutableList()
        val listFlow2 = owner.savedAgentsFlow.value

        val ids2 = listFlow2.map { it.id }
        if (ids2.contains(agent.id)) { // isExisting
            recents.removeAll(SameIdPredicate(1, agent))
        }

        // Count model entries
        var recentForClearing2: ActionItem? = null
        val modelsCount2: Int = recents.count { it is AgentModel }
        if (agent is AgentModel) {
            // Ensure models don't exceed their space
            recentForClearing2 = recents.getOrNull(3)
            if (recentForClearing2 != null && recentForClearing2 is AgentModel) {
                recents.removeAt(3)
            }
        } else if (agent is AgentMode || agent is CustomAgent) {
            // Ensure invocations don't exceed their space
            if (recents.size - modelsCount2 == MAX_SIZE) {
                recents.removeAt(recents.lastIndex)
            }
        } else {
            throw NoWhenBranchMatchedException()
        }
        // Insert agent up front
        recents.add(0, agent)
        settings.recentAgentsNoDefaults = recents
    }
}
