/*
 * Converts CustomAgent to and from a 27-element structure through kotlinx.serialization's
 * GeneratedSerializer interface, with id as the only required element. The descriptor fixes each
 * element's name and index. deserialize and serialize address elements by those indices, and
 * childSerializers must list one serializer per index in the same order. Reading collects each
 * element into a local and records its presence in one bit of an Int mask, then builds a
 * CustomAgent from present values or fallbacks. Writing skips an element whose value equals that
 * fallback unless the encoder asks for defaults. The file-level suppression reaches the
 * library-internal throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import app.chat.agents.AgentPermissions
import app.chat.agents.AgentPermissionsSerializer
import app.chat.agents.AgentVisibility
import app.chat.agents.SearchDepth
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AgentCustomSerializer : GeneratedSerializer<CustomAgent> {
    
    /**
     * The count 27 must match the number of addElement calls below. Element i here is index i in
     * deserialize, serialize and childSerializers, and its bit in the presence mask is 1 shl i.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quavivan.chat.data.model.chat.Agent.Custom",
        this,
        27
    ).apply {
        // Only id is added with isOptional false, so it is the only element whose absence fails
        // deserialization; the other 26 may be missing from the input.
        addElement("id", false)
        addElement("creator", true)
        addElement("name", true)
        addElement("description", true)
        addElement("instructions", true)
        addElement("model", true)
        addElement("hasWebAccess", true)
        addElement("hasPersonalization", true)
        addElement("createdAt", true)
        addElement("editedAt", true)
        addElement("imageUrl", true)
        addElement("visibility", true)
        addElement("hideInstructions", true)
        addElement("chatTurnCount", true)
        addElement("conversationCount", true)
        addElement("shareCount", true)
        addElement("advancedReasoningEnabled", true)
        addElement("includeFollowUps", true)
        addElement("searchAdditionalSources", true)
        addElement("searchDepth", true)
        addElement("isUserOwned", true)
        addElement("permissions", true)
        addElement("displayName", true)
        addElement("isPro", true)
        addElement("isProOnly", true)
        addElement("mode", true)
        addElement("queryBarPlaceholder", true)
    }
    
    /**
     * Elements arrive in whatever order the decoder yields them, so the loop dispatches on the
     * index rather than reading positionally; a repeated element overwrites the earlier value.
     */
    override fun deserialize(decoder: Decoder): CustomAgent {
        val descriptor = this.descriptor
        val reader = decoder.beginStructure(descriptor)
        // Entries 11 and 19 supply the serializers for visibility and searchDepth; no other entry
        // is read here.
        val serializers = CustomAgent.typeSerializers
        
        // Read fields
        var id: String? = null
        // Nullable locals stay null when their element is absent, and the constructor call below
        // substitutes a fallback with ?:.
        var creator: String? = null
        var name: String? = null
        var description: String? = null
        var instructions: String? = null
        var model: AgentModel? = null
        // Boolean locals cannot signal absence, so for the Booleans whose fallback is true, the
        // constructor call decides from fieldsRead bits instead of from the local.
        var hasWebAccess: Boolean = false
        var hasPersonalization: Boolean = false
        var createdAt: Instant? = null
        var editedAt: Instant? = null
        var imageUrl: String? = null
        var visibility: AgentVisibility? = null
        var hideInstructions: Boolean = false
        // The counts fall back to 0, which is also their start value, so they need no presence
        // check.
        var chatTurnCount: Int = 0
        var conversationCount: Int = 0
        var shareCount: Int = 0
        // Decoded with the nullable String serializer, so an explicit null and an absent element
        // give the same result.
        var advancedReasoningEnabled: String? = null
        var includeFollowUps: Boolean = false
        var searchAdditionalSources: Boolean = false
        var searchDepth: SearchDepth? = null
        var isUserOwned: Boolean = false
        var permissions: AgentPermissions? = null
        var displayName: String? = null
        var isPro: Boolean = false
        var isProOnly: Boolean = false
        var mode: String? = null
        var queryBarPlaceholder: String? = null
        
        // Presence mask: bit i is set when element i was decoded. Example: input with only id and
        // hideInstructions gives 1 or 0x1000 = 0x1001.
        var fieldsRead = 0
        var loop = true
        
        while (loop) {
            // Returns the next element's descriptor index, or CompositeDecoder.DECODE_DONE once
            // the structure has no more elements.
            val index = reader.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> loop = false
                // id sets bit 1, the only bit checked against the required mask after the loop.
                0 -> { id = reader.decodeStringElement(descriptor, 0); fieldsRead = fieldsRead or 1 }
                // creator accepts an explicit null, unlike name and description, which are read
                // with decodeStringElement as non-nullable strings.
                1 -> { creator = reader.decodeNullableSerializableElement(descriptor, 1, String.serializer(), creator); fieldsRead = fieldsRead or 2 }
                2 -> { name = reader.decodeStringElement(descriptor, 2); fieldsRead = fieldsRead or 4 }
                3 -> { description = reader.decodeStringElement(descriptor, 3); fieldsRead = fieldsRead or 8 }
                4 -> { instructions = reader.decodeNullableSerializableElement(descriptor, 4, String.serializer(), instructions); fieldsRead = fieldsRead or 0x10 }
                // The result is cast to AgentModel; a null here fails the cast with an exception
                // instead of falling back to AgentModel.defaultModel.
                5 -> { model = reader.decodeSerializableElement(descriptor, 5, AgentModelSerializer, model) as AgentModel; fieldsRead = fieldsRead or 0x20 }
                6 -> { hasWebAccess = reader.decodeBooleanElement(descriptor, 6); fieldsRead = fieldsRead or 0x40 }
                7 -> { hasPersonalization = reader.decodeBooleanElement(descriptor, 7); fieldsRead = fieldsRead or 0x80 }
                // createdAt and editedAt are read as ISO-8601 text by InstantIso8601Serializer.
                8 -> { createdAt = reader.decodeSerializableElement(descriptor, 8, InstantIso8601Serializer, createdAt) as Instant; fieldsRead = fieldsRead or 0x100 }
                9 -> { editedAt = reader.decodeSerializableElement(descriptor, 9, InstantIso8601Serializer, editedAt) as Instant; fieldsRead = fieldsRead or 0x200 }
                10 -> { imageUrl = reader.decodeNullableSerializableElement(descriptor, 10, String.serializer(), imageUrl); fieldsRead = fieldsRead or 0x400 }
                // The cast to KSerializer<AgentVisibility> is unchecked; what the serializer
                // actually yields depends on entry 11 of CustomAgent.typeSerializers.
                11 -> { visibility = reader.decodeSerializableElement(descriptor, 11, serializers[11] as KSerializer<AgentVisibility>, visibility); fieldsRead = fieldsRead or 0x800 }
                12 -> { hideInstructions = reader.decodeBooleanElement(descriptor, 12); fieldsRead = fieldsRead or 0x1000 }
                13 -> { chatTurnCount = reader.decodeIntElement(descriptor, 13); fieldsRead = fieldsRead or 0x2000 }
                14 -> { conversationCount = reader.decodeIntElement(descriptor, 14); fieldsRead = fieldsRead or 0x4000 }
                15 -> { shareCount = reader.decodeIntElement(descriptor, 15); fieldsRead = fieldsRead or 0x8000 }
                16 -> { advancedReasoningEnabled = reader.decodeNullableSerializableElement(descriptor, 16, String.serializer(), advancedReasoningEnabled); fieldsRead = fieldsRead or 0x10000 }
                17 -> { includeFollowUps = reader.decodeBooleanElement(descriptor, 17); fieldsRead = fieldsRead or 0x20000 }
                18 -> { searchAdditionalSources = reader.decodeBooleanElement(descriptor, 18); fieldsRead = fieldsRead or 0x40000 }
                19 -> { searchDepth = reader.decodeSerializableElement(descriptor, 19, serializers[19] as KSerializer<SearchDepth>, searchDepth); fieldsRead = fieldsRead or 0x80000 }
                20 -> { isUserOwned = reader.decodeBooleanElement(descriptor, 20); fieldsRead = fieldsRead or 0x100000 }
                // Cast to AgentPermissions like model above, so a null result throws instead of
                // taking the AgentPermissions() fallback.
                21 -> { permissions = reader.decodeSerializableElement(descriptor, 21, AgentPermissionsSerializer, permissions) as AgentPermissions; fieldsRead = fieldsRead or 0x200000 }
                // Elements 22 to 26 are decoded so their values are consumed from the input, but
                // these locals are never passed to the constructor below.
                22 -> { displayName = reader.decodeStringElement(descriptor, 22); fieldsRead = fieldsRead or 0x400000 }
                23 -> { isPro = reader.decodeBooleanElement(descriptor, 23); fieldsRead = fieldsRead or 0x800000 }
                24 -> { isProOnly = reader.decodeBooleanElement(descriptor, 24); fieldsRead = fieldsRead or 0x1000000 }
                25 -> { mode = reader.decodeStringElement(descriptor, 25); fieldsRead = fieldsRead or 0x2000000 }
                // Any index outside 0..26 reaches the else branch and aborts decoding with
                // UnknownFieldException.
                26 -> { queryBarPlaceholder = reader.decodeStringElement(descriptor, 26); fieldsRead = fieldsRead or 0x4000000 }
                else -> throw UnknownFieldException(index)
            }
        }
        
        // endStructure closes what beginStructure opened. It runs before the required-field check,
        // so a missing id is reported only after all elements were read.
        reader.endStructure(descriptor)
        
        // id is required. An absent element takes the constructor's default. displayName, isPro,
        // isProOnly, mode and queryBarPlaceholder are CustomAgent's title, selectable,
        // visibleInList, key and chatLabel, which it computes from name and id.
        if (1 != (fieldsRead and 1)) throwMissingFieldException(fieldsRead, 1, descriptor)
        // id!! cannot fail because throwMissingFieldException throws when bit 1 is clear.
        // hasWebAccess, hasPersonalization, hideInstructions, searchAdditionalSources and
        // isUserOwned become true when their bit is clear, while the counts and includeFollowUps
        // keep 0 or false. Example: input with id and hasWebAccess false sets 0x40, so
        // hasWebAccess is false, while hideInstructions has 0x1000 clear and becomes true.
        // createdAt and editedAt call Clock.System.now() separately, so when both are absent they
        // can differ slightly.
        return CustomAgent(
            id = id!!,
            creator = creator,
            name = name ?: "",
            description = description ?: "",
            instructions = instructions,
            model = model ?: AgentModel.defaultModel,
            hasWebAccess = if ((fieldsRead and 0x40) == 0) true else hasWebAccess,
            hasPersonalization = if ((fieldsRead and 0x80) == 0) true else hasPersonalization,
            createdAt = createdAt ?: Clock.System.now(),
            editedAt = editedAt ?: Clock.System.now(),
            imageUrl = imageUrl,
            visibility = visibility ?: AgentVisibility.Private,
            hideInstructions = if ((fieldsRead and 0x1000) == 0) true else hideInstructions,
            chatTurnCount = chatTurnCount,
            conversationCount = conversationCount,
            shareCount = shareCount,
            advancedReasoningEnabled = advancedReasoningEnabled,
            includeFollowUps = includeFollowUps,
            searchAdditionalSources = if ((fieldsRead and 0x40000) == 0) true else searchAdditionalSources,
            searchDepth = searchDepth ?: SearchDepth.Automatic,
            isUserOwned = if ((fieldsRead and 0x100000) == 0) true else isUserOwned,
            permissions = permissions ?: AgentPermissions(),
        )
    }
    
    /**
     * The unchecked casts of typeSerializers entries 11 and 19 below are what this suppression
     * covers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CustomAgent) {
        val descriptor = this.descriptor
        // Each optional element is written if shouldEncodeElementDefault asks for defaults (in
        // Json, when encodeDefaults is on) or if its value differs from the fallback deserialize
        // uses. For example, hasWebAccess is skipped only when true and includeFollowUps only when
        // false.
        val writer = encoder.beginStructure(descriptor)
        
        // Serialize id — required
        writer.encodeStringElement(descriptor, 0, value.id)
        
        // Serialize creator — optional nullable
        if (writer.shouldEncodeElementDefault(descriptor, 1) || value.creator != null) {
            // A null creator is skipped unless defaults are requested; in that case an explicit
            // null is written.
            writer.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.creator)
        }
        
        // Serialize name — optional
        if (writer.shouldEncodeElementDefault(descriptor, 2) || value.name != "") {
            // An empty name is skipped, and deserialize restores "" for a missing name.
            writer.encodeStringElement(descriptor, 2, value.name)
        }
        
        // Serialize description — optional
        if (writer.shouldEncodeElementDefault(descriptor, 3) || value.description != "") {
            writer.encodeStringElement(descriptor, 3, value.description)
        }
        
        // Serialize instructions — optional nullable
        if (writer.shouldEncodeElementDefault(descriptor, 4) || value.instructions != null) {
            writer.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.instructions)
        }
        
        // Serialize model — optional
        if (writer.shouldEncodeElementDefault(descriptor, 5) || value.model != AgentModel.defaultModel) {
            // The comparison with AgentModel.defaultModel uses !=, that is, equals.
            writer.encodeSerializableElement(descriptor, 5, AgentModelSerializer, value.model)
        }
        
        // Serialize hasWebAccess — optional
        if (writer.shouldEncodeElementDefault(descriptor, 6) || !value.hasWebAccess) {
            // Only false is written by default, because an absent hasWebAccess decodes as true.
            writer.encodeBooleanElement(descriptor, 6, value.hasWebAccess)
        }
        
        // Serialize hasPersonalization — optional
        if (writer.shouldEncodeElementDefault(descriptor, 7) || !value.hasPersonalization) {
            writer.encodeBooleanElement(descriptor, 7, value.hasPersonalization)
        }
        
        // Serialize createdAt — optional
        if (writer.shouldEncodeElementDefault(descriptor, 8) || value.createdAt != Clock.System.now()) {
            writer.encodeSerializableElement(descriptor, 8, InstantIso8601Serializer, value.createdAt)
        }
        
        // Serialize editedAt — optional
        if (writer.shouldEncodeElementDefault(descriptor, 9) || value.editedAt != Clock.System.now()) {
            writer.encodeSerializableElement(descriptor, 9, InstantIso8601Serializer, value.editedAt)
        }
        
        // Serialize imageUrl — optional nullable
        if (writer.shouldEncodeElementDefault(descriptor, 10) || value.imageUrl != null) {
            writer.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.imageUrl)
        }
        
        // Serialize visibility — optional
        val serializers = CustomAgent.typeSerializers
        if (writer.shouldEncodeElementDefault(descriptor, 11) || value.visibility != AgentVisibility.Private) {
            writer.encodeSerializableElement(descriptor, 11, serializers[11] as KSerializer<AgentVisibility>, value.visibility)
        }
        
        // Serialize hideInstructions — optional
        if (writer.shouldEncodeElementDefault(descriptor, 12) || !value.hideInstructions) {
            // hideInstructions follows the same rule as hasWebAccess: true is the absent value, so
            // by default only false is written.
            writer.encodeBooleanElement(descriptor, 12, value.hideInstructions)
        }
        
        // Serialize chatTurnCount — optional
        if (writer.shouldEncodeElementDefault(descriptor, 13) || value.chatTurnCount != 0) {
            // The counts are written only when non-zero; zero matches the start value in
            // deserialize.
            writer.encodeIntElement(descriptor, 13, value.chatTurnCount)
        }
        
        // Serialize conversationCount — optional
        if (writer.shouldEncodeElementDefault(descriptor, 14) || value.conversationCount != 0) {
            writer.encodeIntElement(descriptor, 14, value.conversationCount)
        }
        
        // Serialize shareCount — optional
        if (writer.shouldEncodeElementDefault(descriptor, 15) || value.shareCount != 0) {
            writer.encodeIntElement(descriptor, 15, value.shareCount)
        }
        
        // Serialize advancedReasoningEnabled — optional nullable
        if (writer.shouldEncodeElementDefault(descriptor, 16) || value.advancedReasoningEnabled != null) {
            writer.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.advancedReasoningEnabled)
        }
        
        // Serialize includeFollowUps — optional
        if (writer.shouldEncodeElementDefault(descriptor, 17) || value.includeFollowUps) {
            // includeFollowUps is the only Boolean element skipped when false, so it is written
            // when true.
            writer.encodeBooleanElement(descriptor, 17, value.includeFollowUps)
        }
        
        // Serialize searchAdditionalSources — optional
        if (writer.shouldEncodeElementDefault(descriptor, 18) || !value.searchAdditionalSources) {
            // An absent searchAdditionalSources decodes as true, so by default only false is
            // written.
            writer.encodeBooleanElement(descriptor, 18, value.searchAdditionalSources)
        }
        
        // Serialize searchDepth — optional
        if (writer.shouldEncodeElementDefault(descriptor, 19) || value.searchDepth != SearchDepth.Automatic) {
            // searchDepth uses the same typeSerializers entry 19 as deserialize, so both
            // directions share one format.
            writer.encodeSerializableElement(descriptor, 19, serializers[19] as KSerializer<SearchDepth>, value.searchDepth)
        }
        
        // Serialize isUserOwned — optional
        if (writer.shouldEncodeElementDefault(descriptor, 20) || !value.isUserOwned) {
            writer.encodeBooleanElement(descriptor, 20, value.isUserOwned)
        }
        
        // Serialize permissions — optional
        if (writer.shouldEncodeElementDefault(descriptor, 21) || value.permissions != AgentPermissions()) {
            // A fresh AgentPermissions() is built on each call and compared by equals; permissions
            // is written when it differs.
            writer.encodeSerializableElement(descriptor, 21, AgentPermissionsSerializer, value.permissions)
        }
        
        // Serialize displayName — optional
        if (writer.shouldEncodeElementDefault(descriptor, 22) || value.title != value.name) {
            // Elements 22 to 26 are written from title, selectable, visibleInList, key and
            // chatLabel, each skipped when it matches its computed value. Example: name "Tutor"
            // with chatLabel "Chat with Tutor Agent" omits element 26.
            writer.encodeStringElement(descriptor, 22, value.title)
        }
        
        // Serialize isPro — optional
        if (writer.shouldEncodeElementDefault(descriptor, 23) || !value.selectable) {
            // isPro carries selectable and is omitted when selectable is true; isProOnly does the
            // same for visibleInList.
            writer.encodeBooleanElement(descriptor, 23, value.selectable)
        }
        
        // Serialize isProOnly — optional
        if (writer.shouldEncodeElementDefault(descriptor, 24) || !value.visibleInList) {
            writer.encodeBooleanElement(descriptor, 24, value.visibleInList)
        }
        
        // Serialize mode — optional
        if (writer.shouldEncodeElementDefault(descriptor, 25) || value.key != value.id) {
            // mode carries key and is omitted when key equals id.
            writer.encodeStringElement(descriptor, 25, value.key)
        }
        
        // Serialize queryBarPlaceholder — optional
        if (writer.shouldEncodeElementDefault(descriptor, 26) || value.chatLabel != "Chat with ${value.name} Agent") {
            writer.encodeStringElement(descriptor, 26, value.chatLabel)
        }
        
        writer.endStructure(descriptor)
    }
    
    /**
     * CustomAgent has no type parameters, so no parameter serializers are supplied.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
    
    /**
     * PluginGeneratedSerialDescriptor takes element descriptors from this array by index, so entry
     * i must describe descriptor element i; the trailing comments name each element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The !! on entries 11 and 19 throws if CustomAgent.typeSerializers holds null at those
        // positions.
        val serializers = CustomAgent.typeSerializers
        val stringS = String.serializer()
        val booleanS = Boolean.serializer()
        val intS = Int.serializer()
        
        return arrayOf<KSerializer<*>>(
            stringS,                           // id
            stringS.nullable,                  // creator
            stringS,                           // name
            stringS,                           // description
            stringS.nullable,                  // instructions
            AgentModelSerializer,              // model
            booleanS,                          // hasWebAccess
            booleanS,                          // hasPersonalization
            InstantIso8601Serializer,          // createdAt
            InstantIso8601Serializer,          // editedAt
            stringS.nullable,                  // imageUrl
            serializers[11]!!,                 // visibility: AgentVisibility
            booleanS,                          // hideInstructions
            intS,                              // chatTurnCount: Int
            intS,                              // conversationCount: Int
            intS,                              // shareCount: Int
            stringS.nullable,                  // advancedReasoningEnabled
            booleanS,                          // includeFollowUps: Boolean
            booleanS,                          // searchAdditionalSources: Boolean
            serializers[19]!!,                 // searchDepth: SearchDepth
            booleanS,                          // isUserOwned: Boolean
            AgentPermissionsSerializer,        // permissions: AgentPermissions
            stringS,                           // displayName
            booleanS,                          // isPro: Boolean
            booleanS,                          // isProOnly: Boolean
            stringS,                           // mode: String
            stringS                            // queryBarPlaceholder: String
        )
    }
}
