/*
 * Holds one analytics event as its name, device properties and event data, and is serialized
 * through EventDtoSerializer. The four-argument constructor flattens one SessionInitParams
 * snapshot into those parts. Screen and viewport sizes go into the device properties. The rest
 * goes into EventData with its nested device, context, payment, chat and file-upload records. A/B
 * test values that are not JSON primitives become string primitives through toString. The bitmask
 * constructor rebuilds an instance from decoded fields, some of which may be missing.
 */
package analytics.events

import app.chat.model.AgentModel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonPrimitive

/**
 * Serialized analytics payload. The secondary constructor sets aiModel only for AgentModel agents.
 * Uploaded files are keyed by position, so two uploads become file0 and file1.
 */
@Serializable(with = EventDtoSerializer::class)
data class EventDTO(
    val eventName: String,
    val deviceProperties: DeviceProperties,
    val eventData: EventData
) {
    /** Decoding constructor; all three fields are required. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, eventName: String?, deviceProperties: DeviceProperties?, eventData: EventData?) : this(
        kotlin.run {
            // seen has one bit for each field that was read, and masking with 7 keeps the low
            // three bits, one for each property. For example, seen = 5 (binary 101) leaves one bit
            // clear. The call then throws a missing-field exception against the serializer's
            // descriptor before any !! runs.
            if ((seen and 7) != 7) throwMissingFieldException(seen, 7, EventDtoSerializer.descriptor)
            // Once all three bits are set, the values are asserted non-null. A field that is
            // marked as read but holds null still fails here with a NullPointerException.
            eventName!!
        },
        deviceProperties!!,
        eventData!!
    )

    // Builds the DTO from the collected session data; revenue and chat data are only set when all their parts are present.
    constructor(eventName: String, actionName: String?, featureName: String?, data: SessionInitParams) : this(
        eventName = eventName,
        deviceProperties = DeviceProperties(
            screenWidth = data.screenWidth,
            screenHeight = data.screenHeight,
            viewportWidth = data.browserWidth,
            viewportHeight = data.browserHeight
        ),
        eventData = EventData(
            actionName = actionName,
            featureName = featureName,
            deviceData = MobileDeviceData(
                userAgent = data.browserAgent,
                appVersion = data.appVersion,
                appId = data.appBundle,
                osVersion = data.buildVersion,
                arch = data.buildAbi,
                model = data.buildModel,
                manufacturer = data.buildManufacturer,
                availableMemory = data.availableMemory,
                totalMemory = data.totalMemory,
                availableStorage = data.availableDiskSpace,
                totalStorage = data.totalDiskSpace
            ),
            eventContext = EventContext(featureName, data.currentUrl?.toString()),
            sessionId = data.sessionId,
            userId = data.userId,
            guestId = data.guestId,
            browserLanguage = data.browserLanguage,
            query = data.query,
            question = data.question,
            conversationTurnId = data.conversationTurnId,
            queryTraceId = data.queryTraceId,
            chatId = data.chatId,
            chatMode = data.mode?.link(),
            aiModel = when (data.mode) {
                is AgentModel -> data.mode.model
                else -> null
            },
            proPlanName = data.subscriptionPlanName,
            safeSearch = data.safeSearch?.toString(),
            hasFileUpload = data.pastConversations,
            url = data.rewriteStyle,
            referrer = data.rewriteType,
            paymentData = if (data.revenue != null && data.currency != null && data.plan != null && data.subscriptionTier != null && data.subscriptionTerm != null) {
                // This is built only when all five values are non-null. subscriptionTier fills
                // service and subscriptionTerm fills tier, so PaymentData's own defaults for those
                // two never apply on this path.
                PaymentData(
                    eventRevenue = data.revenue,
                    eventRevenueCurrency = data.currency,
                    plan = data.plan,
                    service = data.subscriptionTier,
                    tier = data.subscriptionTerm
                )
            } else null,
            featureFlags = data.responseAbTests,
            abTestFlags = data.abTests?.mapValues { (it.value as? JsonPrimitive) ?: JsonPrimitive(it.value.toString()) },
            isDictationOn = data.dictationOn,
            dictationLanguage = data.language,
            chat = if (data.chatId != null && data.shareTitle != null) {
                // Same all-or-nothing rule: a chat with an id but no title reports no chat data at
                // all.
                ChatData(data.chatId, data.shareTitle, data.shareUrl)
            } else null,
            fileUploadsData = data.renderState?.mapIndexed { i, f ->
                "file$i" to FileUploadData(f.extension, f.fileSizeBytes, f.pickerType?.value)
            }?.toMap(),
            conversationTurnIdOfInteraction = data.requestAbTests,
            appName = data.chatResponseType?.value,
            appResults = data.json,
            responseFeedback = data.researchOption,
            tileTitle = data.uploadedDocId
        )
    )
}
