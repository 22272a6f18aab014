package app.chat.model

import kotlinx.serialization.Serializable

/** The text of one youChatToken event. */
@Serializable(with = YouChatTokenDataSerializer::class)
data class TextToken(val youChatToken: String)

/** Calls used and allowed in a limited mode (youChatModeLimits). */
@Serializable(with = ModeLimitsDataSerializer::class)
data class ModeLimitsData(val usedCalls: Int, val maxCalls: Int)

/** The sources settings of a cached chat turn. */
@Serializable(with = CachedChatTurnSourcesConfigSerializer::class)
data class CachedChatTurnSourcesConfig(val searchAdditionalSources: Boolean = false)

/** The third-party search results of a SERP results event. */
@Serializable(with = SerpSearchSerializer::class)
data class SerpResultsDataSearch(
    val third_party_search_results: List<SerpResultData> = emptyList(),
    val search: SerpResultsDataInnerSearch? = null,
) {
    companion object {
        val childSerializers = arrayOf<kotlinx.serialization.KSerializer<*>>(
            kotlinx.serialization.builtins.ListSerializer(SerpResultData.serializer()),
        )
    }
}

/** The probability the intent model gave each intent; an absent one is 0. */
@Serializable(with = IntentDataProbabilitiesSerializer::class)
data class ProbabilityMap(
    val weather: Float = 0f,
    val generalInformationSearch: Float = 0f,
    val newsAndCurrentEvents: Float = 0f,
    val placesAndBusinesses: Float = 0f,
    val correctPreviousResponse: Float = 0f,
    val liveSportsUpdates: Float = 0f,
    val casualChitchat: Float = 0f,
    val creativeWriting: Float = 0f,
    val requestForCode: Float = 0f,
    val ratePreviousResponse: Float = 0f,
    val requestToContinue: Float = 0f,
    val socialMediaFacebook: Float = 0f,
    val requestForRewriting: Float = 0f,
    val videoSearch: Float = 0f,
)
