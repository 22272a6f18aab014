/*
 * Refreshes the agent lists held in settings. The catalog is fetched only when fullReload is set.
 * Then every entry of the current list state is synced. A failed fetch leaves its own lists
 * unchanged.
 */
package app.chat2

import app.chat.agents.AgentListType
import app.chat.model.CustomAgent
import chat.result.ApiSuccess

class SyncItemsTask(private val owner: AgentSelectionViewModel, private val fullReload: Boolean) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        val customResult = owner.repository.fetchAgents(AgentListType.Custom)
        if (customResult is ApiSuccess) {
            // Split the user's own agents from the ones shared with them
            val ownAgents = ArrayList<CustomAgent>()
            val sharedAgents = ArrayList<CustomAgent>()
            for (agent in customResult.result as List<CustomAgent>) {
                // Each agent goes into exactly one of the two lists, decided by isOwned.
                if (agent.isOwned) {
                    ownAgents.add(agent)
                    continue
                }
                sharedAgents.add(agent)
            }
            owner.settings.ownAgents = ownAgents
            owner.settings.sharedAgents = sharedAgents
        }
        if (fullReload) {
            val catalogResult = owner.repository.fetchAgents(AgentListType.Catalog)
            if (catalogResult is ApiSuccess) {
                owner.settings.catalogAgents = catalogResult.result as List<CustomAgent>
            }
        }
        // This loop runs after both fetches whether or not they succeeded.
        for (entry in owner.listState.current().entries) {
            owner.syncEntry(entry)
        }
    }
}
