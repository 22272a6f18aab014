package analytics.events

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Event data for analytics.
 */
@Serializable(with = EventDataSerializer::class)
data class EventData(
    val actionName: String? = null,
    val featureName: String? = null,
    val deviceData: MobileDeviceData, // Describes device of the user
    val eventType: String = "mobile_event",
    val eventContext: EventContext? = null,

    // Core identifiers
    val sessionId: String,
    val userId: String?,
    val guestId: String,

    val time: Instant? = null,
    val browserLanguage: String? = null,
    val query: String? = null,
    val question: String? = null,
    val conversationTurnId: String? = null,
    val queryTraceId: String? = null,
    val chatId: String? = null,
    val chatMode: String? = null,
    val aiModel: String? = null,
    val proPlanName: String? = null,
    val safeSearch: String? = null,
    val hasFileUpload: Boolean? = null,
    val url: String? = null,
    val referrer: String? = null,
    val createdAt: Instant? = null,

    // Optional contexts
    val paymentData: PaymentData? = null,
    val suggestionData: CHRPSuggestionData? = null,

    // Suggested search context
    val suggestedSearchType: String? = null,
    val suggestedSearchLocation: String? = null,
    val suggestedSearchIndex: Int? = null,
    val numSuggestedSearches: Int? = null,

    // Feature flags
    val featureFlags: Map<String, JsonPrimitive> = emptyMap(),
    val abTestFlags: Map<String, JsonPrimitive>? = null,

    // Feature-specific context
    val isDictationOn: Boolean? = null,
    val dictationLanguage: String? = null,
    val chat: ChatData? = null,
    val extension: String? = null,
    val fileSize: Long? = null,
    val fileUploadsData: Map<String, FileUploadData>? = null,

    // App event fields
    val conversationTurnIdOfInteraction: String? = null,
    val appName: String? = null,
    val appResults: List<JsonElement>? = null,

    // Response feedback fields
    val responseFeedback: AnalyticsResponseFeedback? = null,

    // Onboarding event fields
    val tileTitle: String? = null
) {
    companion object {
        // Serializers by element index; null where EventDataSerializer uses a fixed one
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(42).also {
            it[29] = MapSerializer(String.serializer(), JsonPrimitive.serializer())
            it[30] = MapSerializer(String.serializer(), JsonPrimitive.serializer())
            it[36] = MapSerializer(String.serializer(), FileUploadDataSerializer)
            it[39] = ListSerializer(JsonElement.serializer())
        }

        /**
         * A newChat value of true overrides any base screen name. A false or null newChat falls
         * back to baseScreenName. An AnalyticsScreen maps to its value and a String
         * passes through unchanged. Any other type, including null, yields null.
         */
        fun getScreenNameString(baseScreenName: Any?, newChat: Boolean?): String? {
            return if (newChat == true) {
                // For example, ("Home", true) gives the NewChat value, while ("Home", null) gives
                // "Home" and (42, false) gives null.
                AnalyticsScreen.NewChat.value
            } else when (baseScreenName) {
                is AnalyticsScreen -> baseScreenName.value
                is String -> baseScreenName
                else -> null
            }
        }
    }
}
