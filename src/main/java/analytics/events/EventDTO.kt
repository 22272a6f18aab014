package analytics.events

import app.chat.model.AgentModel
import kotlinx.serialization.Serializable

/**
 * Serialized analytics payload. The secondary constructor copies turnId into both turnId and
 * stopId, and sets agentName only for AgentModel agents. Uploaded files are keyed by position, so
 * two uploads become file0 and file1.
 */
@Serializable
data class EventDTO(
    val eventName: String,
    val deviceProperties: DeviceProperties,
    val eventData: EventData
) {
    // Builds the DTO from a tracked event; revenue and chat data are only set when all their parts are present.
    constructor(eventName: String, actionName: String?, featureName: String?, data: AnalyticsEvent) : this(
        eventName = eventName,
        deviceProperties = DeviceProperties(
            screenWidth = data.screenWidth,
            screenHeight = data.screenHeight,
            viewPortWidth = data.viewPortWidth,
            viewPortHeight = data.viewPortHeight
        ),
        eventData = EventData(
            actionName = actionName,
            featureName = featureName,
            deviceProperties = MobileDeviceData(
                userAgent = data.userAgent,
                appVersion = data.appVersion,
                appId = data.appId,
                platform = data.platform,
                osVersion = data.osVersion,
                arch = data.arch,
                model = data.deviceModel,
                manufacturer = data.manufacturer,
                availableMemory = data.availableMemory,
                totalMemory = data.totalMemory,
                availableStorage = data.availableStorage
            ),
            context = EventContext(featureName, data.destination?.toString()),
            sessionId = data.sessionId,
            userId = data.userId,
            reqId = data.requestId,
            eventDate = data.eventDate,
            lang = data.lang,
            query = data.query,
            question = data.question,
            turnId = data.turnId,
            stopId = data.turnId,
            action = data.agent?.link(),
            agentName = when (data.agent) {
                is AgentModel -> data.agent.model
                else -> null
            },
            chatMode = data.chatMode,
            aimodel = data.aiModel?.id,
            dictationAudioMode = data.dictationAudioMode,
            planName = data.planName,
            safeSearch = data.safeSearch,
            revenue = if (data.eventRevenue != null && data.eventRevenueCurrency != null && data.plan != null && data.service != null && data.tier != null) {
                // Revenue is all-or-nothing: if any of the five payment fields is null, no revenue
                // is sent, even when an amount is present.
                PaymentData(
                    eventRevenue = data.eventRevenue,
                    eventRevenueCurrency = data.eventRevenueCurrency,
                    plan = data.plan,
                    service = data.service,
                    tier = data.tier
                )
            } else null,
            null, // always left unset
            featureFlags = data.featureFlags,
            abTestFlags = data.abTestFlags,
            fileUploadAttempted = data.fileUploadAttempted,
            destinationURL = data.destinationUrl,
            chatData = if (data.chatId != null && data.chatTitle != null && data.chatType != null) {
                // Same all-or-nothing rule: a chat with an id but no title or type reports no chat
                // data at all.
                EventChatData(data.chatId, data.chatTitle, data.chatType)
            } else null,
            fileUploadData = data.uploadedFiles?.mapIndexed { i, f ->
                "file$i" to FileUploadData(f.extension, f.fileSizeBytes, f.pickerType?.value)
            }?.toMap(),
            chatHistoryData = data.chatHistoryData,
            dialogStyle = data.dialogStyle?.value,
            suggestionData = data.suggestionData,
            respFeedbackType = data.respFeedbackType,
            respTileTitle = data.respTileTitle
        )
    )
}
