/*
 * Defines a chat suggestion that pairs a short label (querySuggestion) with the full query text
 * sent for it and the agent it targets. It also defines fixed lists of such suggestions for three
 * agents. The class has both the kotlinx annotation and java.io.Serializable, so either mechanism
 * can write it. The companion passes the lookup by ActionItem to AgentSuggestions. It also exposes
 * childSerializers, whose slots follow the property order: querySuggestion 0, query 1,
 * agentSuggestion 2.
 */
package app.chat.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class AgentChatSuggestion(
    val querySuggestion: String,
    val query: String,
    val agentSuggestion: AgentSuggestion
) : Serializable {
    /**
     * The three lists below are built once, when the companion object initializes, and are not
     * rebuilt per call.
     */
    companion object {
        /** Only index 2, agentSuggestion, needs a serializer from here. */
        val childSerializers: Array<kotlinx.serialization.KSerializer<*>?> = arrayOf(null, null, AgentSuggestion.serializer())

        /** The suggestions shown for an agent (see AgentSuggestions). */
        fun suggestionsFor(item: ActionItem?): List<AgentChatSuggestion> = AgentSuggestions.suggestionsFor(item)

        /** The suggestions shown first for an agent (see AgentSuggestions). */
        fun suggestionsForInitial(item: ActionItem?): List<AgentChatSuggestion> = AgentSuggestions.suggestionsForInitial(item)

        /**
         * In each entry the first string is the short label and the second is the longer query
         * text. All three entries carry AgentSuggestion.ARI.
         */
        val ariSuggestions: List<AgentChatSuggestion> = listOf(
            AgentChatSuggestion("Effects of microplastics on humans", "How much microplastics are we exposed to and what are the effects to us?", AgentSuggestion.ARI),
            AgentChatSuggestion(
                "Rare earth market investments",
                "Investment opportunities in rare earth markets",
                AgentSuggestion.ARI
            ),
            AgentChatSuggestion(
                "Renewable energy over the years",
                "Cross check multiple sources and perform a research on how renewable energy developed over the years?",
                AgentSuggestion.ARI)
        )

        /**
         * These entries ask for analysis, charts or projections, and every one is tagged
         * AgentSuggestion.Compute.
         */
        val computeSuggestions: List<AgentChatSuggestion> = listOf(
            AgentChatSuggestion("Assess carbon capture by 2050", "Investigate current carbon capture technologies, analyze their implementation costs and efficiency rates, compare their environmental impact, and project their potential effectiveness in meeting 2050 climate goals.", AgentSuggestion.Compute),
            AgentChatSuggestion(
                "Chart interest rate patterns",
                "Plot historical interest rate trends, analyze rate cycle patterns, and create future rate projection models.", AgentSuggestion.Compute),
            AgentChatSuggestion(
                "Graph compound growth by sector",
                "Calculate sector-specific compound growth rates, visualize industry performance patterns, and forecast sector rotation trends.",
                AgentSuggestion.Compute)
        )

        /**
         * These entries describe images or renderings to generate, and each is tagged
         * AgentSuggestion.Create.
         */
        val createSuggestions: List<AgentChatSuggestion> = listOf(
            AgentChatSuggestion("Snowy Japanese instagram coffee ad", "Create an Instagram ad of a woman drinking coffee on a train outside snowy Kyoto. Don't include any text. Add a slight smile to the subject. Show heat exuding from the coffee", AgentSuggestion.Create),
            AgentChatSuggestion(
                "Luxury apartment layout",
                "Generate a realistic rendering of a luxury apartment's floor plan", AgentSuggestion.Create),
            AgentChatSuggestion(
                "Modern pharmacy poster",
                "Create a modern pharmacy promotional image without any words but includes clean compositions, soft lighting, and professional medical elements.",
                AgentSuggestion.Create)
        )
    }
}
