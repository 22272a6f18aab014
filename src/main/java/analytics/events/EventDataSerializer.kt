/*
 * Converts EventData analytics records to and from any kotlinx.serialization format through a
 * hand-written serializer covering 42 indexed elements. The descriptor fixes each element's serial
 * name and position, and childSerializers supplies the serializer for each position. deserialize
 * reads elements by index into local slots in whatever order they arrive, then builds EventData.
 * It maps serial names onto differently named properties and fills in fallbacks. serialize always
 * writes the required elements, and writes each optional one only when it differs from its default
 * or the format asks for defaults. All four tables share one index order, so adding, removing or
 * moving a field means changing all of them together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package analytics.events

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Opting in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor come from
 * the library's internal package, as does the file-level suppression above. UNCHECKED_CAST covers
 * the casts of EventData.childSerializers entries to their generic map and list types.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object EventDataSerializer : GeneratedSerializer<EventData> {
    /**
     * The descriptor receives this object as its serializer and a fixed element count of 42. That
     * count must equal the number of addElement calls below and the length of the childSerializers
     * array. Each addElement appends at the next index, so actionName is index 0 and tileTitle is
     * index 41. Those indices are the ones used in deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.analytics.EventDTO.EventData", this, 42).apply {
        // isOptional marks an element that may be absent from the input. For most elements here
        // the default is null, as the null checks in serialize show.
        addElement("actionName", isOptional = true)
        addElement("featureName", isOptional = true)
        // mobile_device_data, session_id, user_id and guest_id are the only four elements marked
        // required. The serial name uses underscores, while the EventData property is deviceData.
        addElement("mobile_device_data", isOptional = false)
        // event_type is optional, but its default is the string mobile_event rather than null.
        // Both deserialize and serialize rely on that literal.
        addElement("event_type", isOptional = true)
        addElement("event_context", isOptional = true)
        addElement("session_id", isOptional = false)
        // user_id is required as a key yet nullable as a value. serialize always writes it, even
        // as null. deserialize leaves it null when the key is absent instead of failing.
        addElement("user_id", isOptional = false)
        addElement("guest_id", isOptional = false)
        // time and createdAt (index 22) hold kotlinx.datetime Instant values, which
        // InstantIso8601Serializer writes as ISO-8601 text.
        addElement("time", isOptional = true)
        addElement("browserLanguage", isOptional = true)
        addElement("query", isOptional = true)
        addElement("question", isOptional = true)
        addElement("conversationTurnId", isOptional = true)
        addElement("queryTraceId", isOptional = true)
        addElement("chatId", isOptional = true)
        addElement("chatMode", isOptional = true)
        addElement("aiModel", isOptional = true)
        addElement("proPlanName", isOptional = true)
        addElement("safeSearch", isOptional = true)
        addElement("hasFileUpload", isOptional = true)
        addElement("url", isOptional = true)
        addElement("referrer", isOptional = true)
        addElement("createdAt", isOptional = true)
        // payment_data is read into the paymentData property.
        addElement("payment_data", isOptional = true)
        addElement("suggestionData", isOptional = true)
        addElement("suggestedSearchType", isOptional = true)
        addElement("suggestedSearchLocation", isOptional = true)
        addElement("suggestedSearchIndex", isOptional = true)
        addElement("numSuggestedSearches", isOptional = true)
        // featureFlags defaults to an empty map instead of null. It is one of only two optional
        // elements with a non-null default, the other being event_type.
        addElement("featureFlags", isOptional = true)
        // The serial name exactAbTestSlices corresponds to the abTestFlags property.
        addElement("exactAbTestSlices", isOptional = true)
        addElement("isDictationOn", isOptional = true)
        addElement("dictationLanguage", isOptional = true)
        addElement("chat", isOptional = true)
        addElement("extension", isOptional = true)
        // size carries a Long and corresponds to the fileSize property.
        addElement("size", isOptional = true)
        // fileUploadIconData corresponds to the fileUploadsData property, a map of FileUploadData
        // values.
        addElement("fileUploadIconData", isOptional = true)
        addElement("conversationTurnIdOfInteraction", isOptional = true)
        // The lowercase serial name appname corresponds to the appName property.
        addElement("appname", isOptional = true)
        addElement("appResults", isOptional = true)
        addElement("responseFeedback", isOptional = true)
        addElement("tileTitle", isOptional = true)
    }

    /**
     * Position n holds the serializer for element n of the descriptor, and the descriptor reads
     * element descriptors from here, so the order must match the addElement list. Entries 29, 30,
     * 36 and 39 reuse serializers from EventData.childSerializers, cast to their map or list
     * types. Entry 29 is used as is with a non-null assertion, matching featureFlags being a
     * non-null map, while the other three are wrapped in nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        MobileDeviceDataSerializer,
        String.serializer(),
        EventContextSerializer.nullable,
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        InstantIso8601Serializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        InstantIso8601Serializer.nullable,
        PaymentData.serializer().nullable,
        CHRPSuggestionDataSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        EventData.childSerializers[29]!!,
        (EventData.childSerializers[30] as KSerializer<Map<String, JsonPrimitive>>).nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        ChatDataSerializer.nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        (EventData.childSerializers[36] as KSerializer<Map<String, FileUploadData>>).nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        (EventData.childSerializers[39] as KSerializer<List<JsonElement>>).nullable,
        AnalyticsResponseFeedbackSerializer.nullable,
        String.serializer().nullable,
    )

    /**
     * Each element is stored in its own local slot as the decoder reports it. EventData is built
     * only after DECODE_DONE arrives. Slots for absent elements stay null. If mobile_device_data,
     * session_id or guest_id is missing, the !! in the constructor call throws a
     * NullPointerException.
     */
    override fun deserialize(decoder: Decoder): EventData {
        // decodeStructure opens the composite, runs the block and closes it. The block's last
        // expression, the EventData constructor call, becomes the return value.
        return decoder.decodeStructure(descriptor) {
            // Every slot starts as null so that an absent key can be detected after the loop. Slot
            // names follow the serial names, not the EventData property names.
            var actionName: String? = null
            var featureName: String? = null
            var mobile_device_data: MobileDeviceData? = null
            var event_type: String? = null
            var event_context: EventContext? = null
            var session_id: String? = null
            var user_id: String? = null
            var guest_id: String? = null
            var time: Instant? = null
            var browserLanguage: String? = null
            var query: String? = null
            var question: String? = null
            var conversationTurnId: String? = null
            var queryTraceId: String? = null
            var chatId: String? = null
            var chatMode: String? = null
            var aiModel: String? = null
            var proPlanName: String? = null
            var safeSearch: String? = null
            var hasFileUpload: Boolean? = null
            var url: String? = null
            var referrer: String? = null
            var createdAt: Instant? = null
            var payment_data: PaymentData? = null
            var suggestionData: CHRPSuggestionData? = null
            var suggestedSearchType: String? = null
            var suggestedSearchLocation: String? = null
            var suggestedSearchIndex: Int? = null
            var numSuggestedSearches: Int? = null
            var featureFlags: Map<String, JsonPrimitive>? = null
            var exactAbTestSlices: Map<String, JsonPrimitive>? = null
            var isDictationOn: Boolean? = null
            var dictationLanguage: String? = null
            var chat: ChatData? = null
            var extension: String? = null
            var size: Long? = null
            var fileUploadIconData: Map<String, FileUploadData>? = null
            var conversationTurnIdOfInteraction: String? = null
            var appname: String? = null
            var appResults: List<JsonElement>? = null
            var responseFeedback: AnalyticsResponseFeedback? = null
            var tileTitle: String? = null

            // The decoder returns element indices one at a time in input order, so keys may arrive
            // in any order. The when dispatches each index to its slot.
            while (true) {
                // An index with no branch raises UnknownFieldException, which ends decoding with
                // an error.
                when (val index: Int = decodeElementIndex(descriptor)) {
                    // DECODE_DONE is the only way out of the loop, reached once the decoder has no
                    // elements left.
                    CompositeDecoder.DECODE_DONE -> break
                    // The current slot value is passed as the previous value. If the decoder
                    // reports the same index twice, the later result overwrites the slot.
                    0 -> actionName = decodeNullableSerializableElement(descriptor, 0, String.serializer(), actionName)
                    1 -> featureName = decodeNullableSerializableElement(descriptor, 1, String.serializer(), featureName)
                    // mobile_device_data is decoded with the non-nullable
                    // MobileDeviceDataSerializer because the element is required and its property
                    // is non-null.
                    2 -> mobile_device_data = decodeSerializableElement(descriptor, 2, MobileDeviceDataSerializer, mobile_device_data)
                    // event_type is read as a plain non-null string. When present, it replaces the
                    // mobile_event fallback applied after the loop.
                    3 -> event_type = decodeStringElement(descriptor, 3)
                    4 -> event_context = decodeNullableSerializableElement(descriptor, 4, EventContextSerializer, event_context)
                    5 -> session_id = decodeStringElement(descriptor, 5)
                    // user_id goes through the nullable path, so an explicit null in the input is
                    // accepted and stored as null.
                    6 -> user_id = decodeNullableSerializableElement(descriptor, 6, String.serializer(), user_id)
                    7 -> guest_id = decodeStringElement(descriptor, 7)
                    // time is parsed from ISO-8601 text into an Instant by
                    // InstantIso8601Serializer.
                    8 -> time = decodeNullableSerializableElement(descriptor, 8, InstantIso8601Serializer, time)
                    9 -> browserLanguage = decodeNullableSerializableElement(descriptor, 9, String.serializer(), browserLanguage)
                    10 -> query = decodeNullableSerializableElement(descriptor, 10, String.serializer(), query)
                    11 -> question = decodeNullableSerializableElement(descriptor, 11, String.serializer(), question)
                    12 -> conversationTurnId = decodeNullableSerializableElement(descriptor, 12, String.serializer(), conversationTurnId)
                    13 -> queryTraceId = decodeNullableSerializableElement(descriptor, 13, String.serializer(), queryTraceId)
                    14 -> chatId = decodeNullableSerializableElement(descriptor, 14, String.serializer(), chatId)
                    15 -> chatMode = decodeNullableSerializableElement(descriptor, 15, String.serializer(), chatMode)
                    16 -> aiModel = decodeNullableSerializableElement(descriptor, 16, String.serializer(), aiModel)
                    17 -> proPlanName = decodeNullableSerializableElement(descriptor, 17, String.serializer(), proPlanName)
                    18 -> safeSearch = decodeNullableSerializableElement(descriptor, 18, String.serializer(), safeSearch)
                    19 -> hasFileUpload = decodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), hasFileUpload)
                    20 -> url = decodeNullableSerializableElement(descriptor, 20, String.serializer(), url)
                    21 -> referrer = decodeNullableSerializableElement(descriptor, 21, String.serializer(), referrer)
                    22 -> createdAt = decodeNullableSerializableElement(descriptor, 22, InstantIso8601Serializer, createdAt)
                    23 -> payment_data = decodeNullableSerializableElement(descriptor, 23, PaymentData.serializer(), payment_data)
                    24 -> suggestionData = decodeNullableSerializableElement(descriptor, 24, CHRPSuggestionDataSerializer, suggestionData)
                    25 -> suggestedSearchType = decodeNullableSerializableElement(descriptor, 25, String.serializer(), suggestedSearchType)
                    26 -> suggestedSearchLocation = decodeNullableSerializableElement(descriptor, 26, String.serializer(), suggestedSearchLocation)
                    27 -> suggestedSearchIndex = decodeNullableSerializableElement(descriptor, 27, Int.serializer(), suggestedSearchIndex)
                    28 -> numSuggestedSearches = decodeNullableSerializableElement(descriptor, 28, Int.serializer(), numSuggestedSearches)
                    // featureFlags takes the non-nullable decode path with the borrowed map
                    // serializer, matching its non-null property type. The cast restores the
                    // generic type that the array element does not carry.
                    29 -> featureFlags = decodeSerializableElement(descriptor, 29, EventData.childSerializers[29] as KSerializer<Map<String, JsonPrimitive>>, featureFlags)
                    // exactAbTestSlices uses the same borrowed map type as featureFlags but may be
                    // null. It lands in abTestFlags.
                    30 -> exactAbTestSlices = decodeNullableSerializableElement(descriptor, 30, EventData.childSerializers[30] as KSerializer<Map<String, JsonPrimitive>>, exactAbTestSlices)
                    31 -> isDictationOn = decodeNullableSerializableElement(descriptor, 31, Boolean.serializer(), isDictationOn)
                    32 -> dictationLanguage = decodeNullableSerializableElement(descriptor, 32, String.serializer(), dictationLanguage)
                    33 -> chat = decodeNullableSerializableElement(descriptor, 33, ChatDataSerializer, chat)
                    34 -> extension = decodeNullableSerializableElement(descriptor, 34, String.serializer(), extension)
                    // size is decoded as a Long and later passed as fileSize.
                    35 -> size = decodeNullableSerializableElement(descriptor, 35, Long.serializer(), size)
                    // fileUploadIconData is decoded with the borrowed map serializer from entry 36
                    // and later passed as fileUploadsData.
                    36 -> fileUploadIconData = decodeNullableSerializableElement(descriptor, 36, EventData.childSerializers[36] as KSerializer<Map<String, FileUploadData>>, fileUploadIconData)
                    37 -> conversationTurnIdOfInteraction = decodeNullableSerializableElement(descriptor, 37, String.serializer(), conversationTurnIdOfInteraction)
                    38 -> appname = decodeNullableSerializableElement(descriptor, 38, String.serializer(), appname)
                    // appResults stays a list of raw JsonElement values, so its entries are not
                    // interpreted during decoding.
                    39 -> appResults = decodeNullableSerializableElement(descriptor, 39, EventData.childSerializers[39] as KSerializer<List<JsonElement>>, appResults)
                    40 -> responseFeedback = decodeNullableSerializableElement(descriptor, 40, AnalyticsResponseFeedbackSerializer, responseFeedback)
                    // tileTitle is the last index, 41. Any higher index falls through to the else
                    // branch below.
                    41 -> tileTitle = decodeNullableSerializableElement(descriptor, 41, String.serializer(), tileTitle)
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }

            // Optional fields missing from the input fall back to the class defaults.
            EventData(
                actionName = actionName,
                featureName = featureName,
                deviceData = mobile_device_data!!,
                eventType = event_type ?: "mobile_event",
                eventContext = event_context,
                sessionId = session_id!!,
                userId = user_id,
                guestId = guest_id!!,
                time = time,
                browserLanguage = browserLanguage,
                query = query,
                question = question,
                conversationTurnId = conversationTurnId,
                queryTraceId = queryTraceId,
                chatId = chatId,
                chatMode = chatMode,
                aiModel = aiModel,
                proPlanName = proPlanName,
                safeSearch = safeSearch,
                hasFileUpload = hasFileUpload,
                url = url,
                referrer = referrer,
                createdAt = createdAt,
                paymentData = payment_data,
                suggestionData = suggestionData,
                suggestedSearchType = suggestedSearchType,
                suggestedSearchLocation = suggestedSearchLocation,
                suggestedSearchIndex = suggestedSearchIndex,
                numSuggestedSearches = numSuggestedSearches,
                featureFlags = featureFlags ?: emptyMap(),
                abTestFlags = exactAbTestSlices,
                isDictationOn = isDictationOn,
                dictationLanguage = dictationLanguage,
                chat = chat,
                extension = extension,
                fileSize = size,
                fileUploadsData = fileUploadIconData,
                conversationTurnIdOfInteraction = conversationTurnIdOfInteraction,
                appName = appname,
                appResults = appResults,
                responseFeedback = responseFeedback,
                tileTitle = tileTitle,
            )
        }
    }

    /**
     * Elements are written in index order. Elements 2, 5, 6 and 7 are always written. Every other
     * element is written only when its value differs from its default, or when
     * shouldEncodeElementDefault reports that the format wants defaults. The default is null for
     * most elements, mobile_event for index 3 and an empty map for index 29. For example, take an
     * event whose eventType is mobile_event, whose featureFlags is empty and whose optional fields
     * are all null. With defaults off, it produces only mobile_device_data, session_id, user_id
     * and guest_id.
     */
    override fun serialize(encoder: Encoder, value: EventData) {
        // encodeStructure opens the composite for the descriptor, runs the block and closes it
        // after the last element.
        encoder.encodeStructure(descriptor) {
            // shouldEncodeElementDefault is checked first. When it returns true, the element is
            // written even if its value is null, so the output carries an explicit null.
            if (shouldEncodeElementDefault(descriptor, 0) || value.actionName != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.actionName)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.featureName != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.featureName)
            }
            // deviceData is required and non-null, so it is written unconditionally under its
            // serial name mobile_device_data.
            encodeSerializableElement(descriptor, 2, MobileDeviceDataSerializer, value.deviceData)
            // eventType is compared with the same mobile_event literal that deserialize uses as
            // its fallback. A value equal to that literal is skipped on write and restored on
            // read, so the two literals must stay identical.
            if (shouldEncodeElementDefault(descriptor, 3) || value.eventType != "mobile_event") {
                encodeStringElement(descriptor, 3, value.eventType)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.eventContext != null) {
                encodeNullableSerializableElement(descriptor, 4, EventContextSerializer, value.eventContext)
            }
            // sessionId is written without any default check because element 5 is required.
            encodeStringElement(descriptor, 5, value.sessionId)
            // userId is written unconditionally, so a null user id appears in the output as an
            // explicit null under user_id.
            encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.userId)
            // guestId is required and non-null, and is written as a plain string element.
            encodeStringElement(descriptor, 7, value.guestId)
            if (shouldEncodeElementDefault(descriptor, 8) || value.time != null) {
                encodeNullableSerializableElement(descriptor, 8, InstantIso8601Serializer, value.time)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.browserLanguage != null) {
                encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.browserLanguage)
            }
            if (shouldEncodeElementDefault(descriptor, 10) || value.query != null) {
                encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.query)
            }
            if (shouldEncodeElementDefault(descriptor, 11) || value.question != null) {
                encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.question)
            }
            if (shouldEncodeElementDefault(descriptor, 12) || value.conversationTurnId != null) {
                encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.conversationTurnId)
            }
            if (shouldEncodeElementDefault(descriptor, 13) || value.queryTraceId != null) {
                encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.queryTraceId)
            }
            if (shouldEncodeElementDefault(descriptor, 14) || value.chatId != null) {
                encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.chatId)
            }
            if (shouldEncodeElementDefault(descriptor, 15) || value.chatMode != null) {
                encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.chatMode)
            }
            if (shouldEncodeElementDefault(descriptor, 16) || value.aiModel != null) {
                encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.aiModel)
            }
            if (shouldEncodeElementDefault(descriptor, 17) || value.proPlanName != null) {
                encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.proPlanName)
            }
            if (shouldEncodeElementDefault(descriptor, 18) || value.safeSearch != null) {
                encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.safeSearch)
            }
            if (shouldEncodeElementDefault(descriptor, 19) || value.hasFileUpload != null) {
                encodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), value.hasFileUpload)
            }
            if (shouldEncodeElementDefault(descriptor, 20) || value.url != null) {
                encodeNullableSerializableElement(descriptor, 20, String.serializer(), value.url)
            }
            if (shouldEncodeElementDefault(descriptor, 21) || value.referrer != null) {
                encodeNullableSerializableElement(descriptor, 21, String.serializer(), value.referrer)
            }
            if (shouldEncodeElementDefault(descriptor, 22) || value.createdAt != null) {
                encodeNullableSerializableElement(descriptor, 22, InstantIso8601Serializer, value.createdAt)
            }
            if (shouldEncodeElementDefault(descriptor, 23) || value.paymentData != null) {
                encodeNullableSerializableElement(descriptor, 23, PaymentData.serializer(), value.paymentData)
            }
            if (shouldEncodeElementDefault(descriptor, 24) || value.suggestionData != null) {
                encodeNullableSerializableElement(descriptor, 24, CHRPSuggestionDataSerializer, value.suggestionData)
            }
            if (shouldEncodeElementDefault(descriptor, 25) || value.suggestedSearchType != null) {
                encodeNullableSerializableElement(descriptor, 25, String.serializer(), value.suggestedSearchType)
            }
            if (shouldEncodeElementDefault(descriptor, 26) || value.suggestedSearchLocation != null) {
                encodeNullableSerializableElement(descriptor, 26, String.serializer(), value.suggestedSearchLocation)
            }
            if (shouldEncodeElementDefault(descriptor, 27) || value.suggestedSearchIndex != null) {
                encodeNullableSerializableElement(descriptor, 27, Int.serializer(), value.suggestedSearchIndex)
            }
            if (shouldEncodeElementDefault(descriptor, 28) || value.numSuggestedSearches != null) {
                encodeNullableSerializableElement(descriptor, 28, Int.serializer(), value.numSuggestedSearches)
            }
            // featureFlags is skipped by map equality with an empty map. An empty map is omitted,
            // while a map with one entry, such as flagA mapped to true, is written.
            if (shouldEncodeElementDefault(descriptor, 29) || value.featureFlags != emptyMap<String, JsonPrimitive>()) {
                encodeSerializableElement(descriptor, 29, EventData.childSerializers[29] as KSerializer<Map<String, JsonPrimitive>>, value.featureFlags)
            }
            // abTestFlags is written under the serial name exactAbTestSlices with the borrowed map
            // serializer at index 30.
            if (shouldEncodeElementDefault(descriptor, 30) || value.abTestFlags != null) {
                encodeNullableSerializableElement(descriptor, 30, EventData.childSerializers[30] as KSerializer<Map<String, JsonPrimitive>>, value.abTestFlags)
            }
            if (shouldEncodeElementDefault(descriptor, 31) || value.isDictationOn != null) {
                encodeNullableSerializableElement(descriptor, 31, Boolean.serializer(), value.isDictationOn)
            }
            if (shouldEncodeElementDefault(descriptor, 32) || value.dictationLanguage != null) {
                encodeNullableSerializableElement(descriptor, 32, String.serializer(), value.dictationLanguage)
            }
            if (shouldEncodeElementDefault(descriptor, 33) || value.chat != null) {
                encodeNullableSerializableElement(descriptor, 33, ChatDataSerializer, value.chat)
            }
            if (shouldEncodeElementDefault(descriptor, 34) || value.extension != null) {
                encodeNullableSerializableElement(descriptor, 34, String.serializer(), value.extension)
            }
            if (shouldEncodeElementDefault(descriptor, 35) || value.fileSize != null) {
                // fileSize is written under the serial name size as a Long.
                encodeNullableSerializableElement(descriptor, 35, Long.serializer(), value.fileSize)
            }
            if (shouldEncodeElementDefault(descriptor, 36) || value.fileUploadsData != null) {
                // fileUploadsData is written under fileUploadIconData, reusing the borrowed
                // serializer from entry 36.
                encodeNullableSerializableElement(descriptor, 36, EventData.childSerializers[36] as KSerializer<Map<String, FileUploadData>>, value.fileUploadsData)
            }
            if (shouldEncodeElementDefault(descriptor, 37) || value.conversationTurnIdOfInteraction != null) {
                encodeNullableSerializableElement(descriptor, 37, String.serializer(), value.conversationTurnIdOfInteraction)
            }
            if (shouldEncodeElementDefault(descriptor, 38) || value.appName != null) {
                encodeNullableSerializableElement(descriptor, 38, String.serializer(), value.appName)
            }
            if (shouldEncodeElementDefault(descriptor, 39) || value.appResults != null) {
                // appResults is written as the list of JsonElement values it holds, with no
                // conversion.
                encodeNullableSerializableElement(descriptor, 39, EventData.childSerializers[39] as KSerializer<List<JsonElement>>, value.appResults)
            }
            if (shouldEncodeElementDefault(descriptor, 40) || value.responseFeedback != null) {
                encodeNullableSerializableElement(descriptor, 40, AnalyticsResponseFeedbackSerializer, value.responseFeedback)
            }
            if (shouldEncodeElementDefault(descriptor, 41) || value.tileTitle != null) {
                // tileTitle is the last element, index 41, so the structure closes right after it.
                encodeNullableSerializableElement(descriptor, 41, String.serializer(), value.tileTitle)
            }
        }
    }

    /**
     * EventData takes no type parameters, so no type-parameter serializers are supplied and an
     * empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
