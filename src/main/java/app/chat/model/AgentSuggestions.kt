/*
 * Builds the lists of chat suggestion prompts offered for an agent mode. suggestionsFor picks a
 * source list by the kind of selected item, and suggestionsForInitial does the same for the first
 * screen with a wider default. Both shuffle their pool and keep at most three entries. Only Auto
 * and Smart have built-in templates, each tagged with the AgentSuggestion whose mode matches.
 */
package app.chat.model

import kotlinx.serialization.KSerializer

object AgentSuggestions {
    /**
     * Throws NoSuchElementException when no AgentSuggestion entry has the given mode. templatesFor
     * calls this for Auto and Smart, so those two modes need a matching entry.
     */
    fun findCategory(mode: AgentMode): AgentSuggestion =
        AgentSuggestion.entries.first { it.mode == mode }

    fun suggestionsFor(item: ActionItem?): List<AgentChatSuggestion> {
        val max = 3
        val list = listOf(
            when (item) {
                // Auto and Smart share one template list. Agent models, custom agents and any
                // other item get an empty list.
                AgentMode.Auto, AgentMode.Smart -> templatesFor(item as AgentMode)
                AgentMode.Create -> AgentChatSuggestion.createSuggestions
                AgentMode.ARI -> AgentChatSuggestion.ariSuggestions
                AgentMode.Research, AgentMode.Genius -> AgentChatSuggestion.computeSuggestions
                is AgentModel, is CustomAgent -> listOf()
                // With nothing selected, the pool mixes the ARI, compute and create lists with a
                // random three of the Auto templates, because the recursive call already shuffles
                // and trims its result to three.
                null -> listOf(AgentChatSuggestion.ariSuggestions, AgentChatSuggestion.computeSuggestions, AgentChatSuggestion.createSuggestions, suggestionsFor(AgentMode.Auto))
                    .flatten()
                else -> listOf()
            }
        )

        // Wrapping the branch result in listOf and then flattening it gives back the same list.
        // The result has fewer than three entries when the pool does, and its order differs from
        // call to call.
        return list.flatten().shuffled().take(max)
    }

    fun suggestionsForInitial(item: ActionItem?): List<AgentChatSuggestion> {
        val max = 3
        val list = listOf(
            when (item) {
                // Only Smart gets templates alone here. Every other item, including null, Auto and
                // custom agents, gets the same mixed pool as suggestionsFor(null).
                AgentMode.Smart -> templatesFor(item as AgentMode)
                else -> listOf(AgentChatSuggestion.ariSuggestions, AgentChatSuggestion.computeSuggestions, AgentChatSuggestion.createSuggestions, suggestionsFor(AgentMode.Auto))
                    .flatten()
            }
        )

        return list.flatten().shuffled().take(max)
    }

    fun templatesFor(mode: AgentMode): List<AgentChatSuggestion> {
        return when (mode) {
            AgentMode.Auto, AgentMode.Smart -> listOf(
                "Create a risk assessment template" to "Help me create a risk assessment template for my new project. The project goal is [...]",
                "Project closure checklist" to "Provide a checklist for project closure and handoff.",
                "Prep for CEO review" to "I'm presenting my work on \u2026 to the CEO. Help me prepare by coming up with sample questions they might ask.",
                "Market position analysis" to "Analyze the market position of [Company X] within its sector.",
                "Draft email about a schedule change" to "Help me draft an email to update my team on scheduling changes.",
                "Change management plan draft" to "Summarize the key components of an effective change management plan.",
                "Methods to gather customer insights" to "Propose methods for gathering actionable insights from customer data.",
                "Company AI adoption plan" to "Provide insights on integrating AI technologies into [Company X\u2019s] services.",
                "Internal communications plan" to "Develop a plan for improving internal communications at a 12,000 person company.",
                "Prep for client needs assessment" to "Generate a list of questions for a client needs assessment interview.",
                "Prioritization framework from latest research" to "Using the latest research from business journals on best practices, draft a task prioritization framework for my team.",
                "Propose action plan to improve profit" to "Draft a 3 step action plan for improving profit for a fast casual restaurant chain",
            ).map { (title, query) ->
                AgentChatSuggestion(title, query, findCategory(mode))
            }
            else -> listOf()
        }
    }

    fun serializer(): KSerializer<AgentChatSuggestion> {
        return AgentChatSuggestionSerializer
    }

}
