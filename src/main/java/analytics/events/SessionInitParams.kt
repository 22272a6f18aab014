package analytics.events

import app.chat.model.ActionItem
import app.chat.model.ModelInfo
import com.quavivan.chat.data.model.navigation.Navigation
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * The device, account, session and chat context SessionInfoBuilder collects for one event.
 */
data class SessionInitParams(
    val guestId: String,
    val sessionId: String,
    val userId: String?,
    val subscriptionPlanName: String,
    val browserLanguage: String,
    val currentUrl: Navigation.Destination?,
    val browserAgent: String,
    val appVersion: String,
    val appBundle: String,
    val buildVersion: String,
    val buildAbi: String,
    val buildModel: String,
    val buildManufacturer: String,
    val availableMemory: String,
    val totalMemory: String,
    val availableDiskSpace: String,
    val totalDiskSpace: String,
    val screenWidth: String,
    val screenHeight: String,
    val browserWidth: String,
    val browserHeight: String,
    val revenue: String?,
    val currency: String?,
    val plan: String?,
    val subscriptionTier: String?,
    val subscriptionTerm: String?,
    val query: String?,
    val question: String?,
    val queryTraceId: String?,
    val conversationTurnId: String?,
    val requestAbTests: String?,
    val mode: ActionItem?,
    val dictationOn: Boolean?,
    val language: String?,
    val safeSearch: ModelInfo?,
    val pastConversations: Boolean,
    val chatId: String?,
    val shareTitle: String?,
    val shareUrl: String?,
    val renderState: List<AnalyticsFileUploadData>?,
    val chatResponseType: AnalyticsInjectionData?,
    val json: List<JsonElement>?,
    val researchOption: AnalyticsResponseFeedback?,
    val rewriteStyle: String?,
    val rewriteType: String?,
    val uploadedDocId: String?,
    val responseAbTests: Map<String, JsonPrimitive>,
    val abTests: Map<String, Any>?,
)
