/*
 * Maps CustomAgentResponse to and from a 22-element structure keyed by snake_case names, several
 * of which differ from the property names, such as chat_mode_id for id and shared_count for
 * shareCount. Only chat_mode_id and permissions are marked non-optional in the descriptor; every
 * other element may be absent. Decoding reads elements in whatever order the format yields,
 * records each one in a bit of flags, then checks the required bits and builds the object with
 * fallbacks. Encoding always writes the two required elements, and writes each other element only
 * when it differs from the fallback decoding would use or when the encoder asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.agents

import app.chat.model.AgentModel
import kotlinx.datetime.Instant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CustomAgentResponseSerializer : GeneratedSerializer<CustomAgentResponse> {
    /**
     * Defers to the interface default, since CustomAgentResponse takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    override val descriptor: SerialDescriptor = run {
        // The serial name and the element count of 22 must match the addElement calls below; the
        // count sizes the descriptor's element tables.
        val resourceItem = PluginGeneratedSerialDescriptor(
            "com.quavivan.chat.data.model.chat.agents.CustomAgentResponse",
            CustomAgentResponseSerializer,
            22,
        )
        // The false argument marks chat_mode_id as non-optional, matching the required-bit check
        // in deserialize.
        resourceItem.addElement("chat_mode_id", false)
        resourceItem.addElement("creator_name", true)
        resourceItem.addElement("chat_mode_name", true)
        resourceItem.addElement("instructions_summary", true)
        resourceItem.addElement("ai_model", true)
        resourceItem.addElement("instructions", true)
        resourceItem.addElement("has_live_web_access", true)
        resourceItem.addElement("has_personalization", true)
        resourceItem.addElement("date_created", true)
        resourceItem.addElement("date_edited", true)
        resourceItem.addElement("image_link", true)
        resourceItem.addElement("visibility", true)
        resourceItem.addElement("advanced_reasoning_mode", true)
        resourceItem.addElement("include_follow_ups", true)
        resourceItem.addElement("hide_instructions", true)
        resourceItem.addElement("chat_turn_count", true)
        resourceItem.addElement("conversation_count", true)
        resourceItem.addElement("shared_count", true)
        resourceItem.addElement("search_additional_sources", true)
        resourceItem.addElement("search_depth", true)
        resourceItem.addElement("is_user_owned", true)
        // permissions is also non-optional even though AgentPermissions has defaults for every
        // field, so an absent key fails decoding.
        resourceItem.addElement("permissions", false)
        resourceItem
    }

    /**
     * Entries line up with descriptor indices, and the library descriptor builds element
     * descriptors from them. Indices 4, 11 and 19 use companion entries with !!, so those entries
     * must be non-null; 8 and 9 are cast to Instant serializers and wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = CustomAgentResponse.serializers
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            serializers[4]!!,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            (serializers[8] as KSerializer<Instant>).nullable,
            (serializers[9] as KSerializer<Instant>).nullable,
            String.serializer().nullable,
            serializers[11]!!,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            serializers[19]!!,
            Boolean.serializer().nullable,
            AgentPermissionsSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): CustomAgentResponse {
        // The descriptor is cached in a local, and every element call passes it with the element's
        // index, which must match that element's addElement position.
        val d = descriptor
        val reader = decoder.beginStructure(d)
        val serializers = CustomAgentResponse.serializers
        // Bit n of flags is set when element n is read, for example bit 21 (value 2097152) for
        // permissions; the mask is checked after the loop.
        var flags = 0
        // Every local starts null so the later code can tell a missing element from a decoded one.
        var agentId: String? = null
        var creator: String? = null
        var chatModeName: String? = null
        var instructionsSummary: String? = null
        var model: AgentModel? = null
        var instructions: String? = null
        var hasWebAccess: Boolean? = null
        var hasPersonalization: Boolean? = null
        var createdAt: Instant? = null
        var editedAt: Instant? = null
        var imageUrl: String? = null
        var visibility: AgentVisibility? = null
        var advancedReasoningEnabled: String? = null
        var includeFollowUps: Boolean? = null
        var hideInstructions: Boolean? = null
        var chatTurnCount: Int? = null
        var conversationCount: Int? = null
        var sharedCount: Int? = null
        var searchAdditionalSources: Boolean? = null
        var searchDepth: SearchDepth? = null
        var isUserOwned: Boolean? = null
        var permissions: AgentPermissions? = null
        while (true) {
            // Indices arrive in input order, not declaration order; -1 ends the structure and any
            // other unlisted index throws UnknownFieldException.
            val field = reader.decodeElementIndex(d)
            when (field) {
                -1 -> break
                0 -> {
                    // chat_mode_id is decoded as a non-null string, unlike the nullable creator
                    // and name elements that follow.
                    agentId = reader.decodeStringElement(d, 0)
                    flags = flags or 1
                }
                1 -> {
                    // Nullable elements accept an explicit null from the input, and the previous
                    // value is passed in case the key repeats; the format decides whether to merge
                    // or replace it.
                    creator = reader.decodeNullableSerializableElement(d, 1, String.serializer(), creator)
                    flags = flags or 2
                }
                2 -> {
                    chatModeName = reader.decodeNullableSerializableElement(d, 2, String.serializer(), chatModeName)
                    flags = flags or 4
                }
                3 -> {
                    instructionsSummary = reader.decodeNullableSerializableElement(d, 3, String.serializer(), instructionsSummary)
                    flags = flags or 8
                }
                4 -> {
                    // model, visibility and searchDepth are decoded as non-null values; when
                    // absent, they fall back to defaults in the constructor call below.
                    model = reader.decodeSerializableElement(d, 4, serializers[4] as KSerializer<AgentModel>, model)
                    flags = flags or 16
                }
                5 -> {
                    instructions = reader.decodeNullableSerializableElement(d, 5, String.serializer(), instructions)
                    flags = flags or 32
                }
                6 -> {
                    hasWebAccess = reader.decodeNullableSerializableElement(d, 6, Boolean.serializer(), hasWebAccess)
                    flags = flags or 64
                }
                7 -> {
                    hasPersonalization = reader.decodeNullableSerializableElement(d, 7, Boolean.serializer(), hasPersonalization)
                    flags = flags or 128
                }
                8 -> {
                    // Timestamps use the companion's Instant serializers at indices 8 and 9 and
                    // may be explicitly null.
                    createdAt = reader.decodeNullableSerializableElement(d, 8, serializers[8] as KSerializer<Instant>, createdAt)
                    flags = flags or 256
                }
                9 -> {
                    editedAt = reader.decodeNullableSerializableElement(d, 9, serializers[9] as KSerializer<Instant>, editedAt)
                    flags = flags or 512
                }
                10 -> {
                    imageUrl = reader.decodeNullableSerializableElement(d, 10, String.serializer(), imageUrl)
                    flags = flags or 1024
                }
                11 -> {
                    visibility = reader.decodeSerializableElement(d, 11, serializers[11] as KSerializer<AgentVisibility>, visibility)
                    flags = flags or 2048
                }
                12 -> {
                    // advanced_reasoning_mode is read as a nullable string, not a boolean, and is
                    // passed through unchanged as advancedReasoningEnabled.
                    advancedReasoningEnabled = reader.decodeNullableSerializableElement(d, 12, String.serializer(), advancedReasoningEnabled)
                    flags = flags or 4096
                }
                13 -> {
                    includeFollowUps = reader.decodeNullableSerializableElement(d, 13, Boolean.serializer(), includeFollowUps)
                    flags = flags or 8192
                }
                14 -> {
                    hideInstructions = reader.decodeNullableSerializableElement(d, 14, Boolean.serializer(), hideInstructions)
                    flags = flags or 16384
                }
                15 -> {
                    // Counts are decoded as nullable Ints, so an absent or null count stays null
                    // rather than becoming zero.
                    chatTurnCount = reader.decodeNullableSerializableElement(d, 15, Int.serializer(), chatTurnCount)
                    flags = flags or 32768
                }
                16 -> {
                    conversationCount = reader.decodeNullableSerializableElement(d, 16, Int.serializer(), conversationCount)
                    flags = flags or 65536
                }
                17 -> {
                    sharedCount = reader.decodeNullableSerializableElement(d, 17, Int.serializer(), sharedCount)
                    flags = flags or 131072
                }
                18 -> {
                    searchAdditionalSources = reader.decodeNullableSerializableElement(d, 18, Boolean.serializer(), searchAdditionalSources)
                    flags = flags or 262144
                }
                19 -> {
                    searchDepth = reader.decodeSerializableElement(d, 19, serializers[19] as KSerializer<SearchDepth>, searchDepth)
                    flags = flags or 524288
                }
                20 -> {
                    isUserOwned = reader.decodeNullableSerializableElement(d, 20, Boolean.serializer(), isUserOwned)
                    // Bit values double with each index: 1048576 is 2 to the 20th, for index 20.
                    flags = flags or 1048576
                }
                21 -> {
                    // permissions uses AgentPermissionsSerializer directly, so its own owner and
                    // view defaults apply to a partially filled object.
                    permissions = reader.decodeSerializableElement(d, 21, AgentPermissionsSerializer, permissions)
                    flags = flags or 2097152
                }
                else -> throw UnknownFieldException(field)
            }
        }
        // endStructure runs before the required check, so the whole structure is consumed before a
        // missing field is reported.
        reader.endStructure(d)
        // "chat_mode_id" and "permissions" are required
        if ((flags and 2097153) != 2097153) {
            // The library helper receives the seen bits, the required mask and the descriptor so
            // it can report the missing names. Example: with permissions absent, flags and 2097153
            // gives 1, so the check fails.
            throwMissingFieldException(flags, 2097153, d)
        }
        // The !! on id and permissions cannot fail here because the mask check guarantees both
        // were read; model falls back to AgentModel.defaultModel, visibility to Private and
        // searchDepth to Automatic.
        return CustomAgentResponse(
            id = agentId!!,
            creator = creator,
            name = chatModeName,
            description = instructionsSummary,
            model = model ?: AgentModel.defaultModel,
            instructions = instructions,
            hasWebAccess = hasWebAccess,
            hasPersonalization = hasPersonalization,
            createdAt = createdAt,
            editedAt = editedAt,
            imageUrl = imageUrl,
            visibility = visibility ?: AgentVisibility.Private,
            advancedReasoningEnabled = advancedReasoningEnabled,
            includeFollowUps = includeFollowUps,
            hideInstructions = hideInstructions,
            chatTurnCount = chatTurnCount,
            conversationCount = conversationCount,
            shareCount = sharedCount,
            searchAdditionalSources = searchAdditionalSources,
            searchDepth = searchDepth ?: SearchDepth.Automatic,
            isUserOwned = isUserOwned,
            permissions = permissions!!,
        )
    }

    override fun serialize(encoder: Encoder, value: CustomAgentResponse) {
        val objectEmitter = encoder.beginStructure(this.descriptor)
        // All the dN locals refer to the same descriptor; element 0 is always written because id
        // is required.
        val d = descriptor
        objectEmitter.encodeStringElement(d, 0, value.id)
        val d2 = descriptor
        // Each nullable element follows one rule: it is written when non-null, or when
        // shouldEncodeElementDefault says defaults are wanted, as in Json with encodeDefaults; an
        // omitted element decodes back to null.
        if (objectEmitter.shouldEncodeElementDefault(d2, 1) || value.creator != null) {
            objectEmitter.encodeNullableSerializableElement(d2, 1, String.serializer(), value.creator)
        }
        val d3 = descriptor
        if (objectEmitter.shouldEncodeElementDefault(d3, 2) || value.name != null) {
            objectEmitter.encodeNullableSerializableElement(d3, 2, String.serializer(), value.name)
        }
        val d4 = descriptor
        if (objectEmitter.shouldEncodeElementDefault(d4, 3) || value.description != null) {
            objectEmitter.encodeNullableSerializableElement(d4, 3, String.serializer(), value.description)
        }
        val d5 = descriptor
        // The companion array is fetched once and reused for indices 4, 8, 9, 11 and 19 below.
        val serializers = CustomAgentResponse.serializers
        // The empty branch skips model only when defaults are not requested and model equals
        // AgentModel.defaultModel, which decoding would restore anyway.
        if (!objectEmitter.shouldEncodeElementDefault(d5, 4) && value.model == AgentModel.defaultModel) {
            // nothing
        } else {
            // The cast assumes that companion entry 4 handles AgentModel.
            objectEmitter.encodeSerializableElement(d5, 4, serializers[4] as KSerializer<AgentModel>, value.model)
        }
        val d6 = descriptor
        if (objectEmitter.shouldEncodeElementDefault(d6, 5) || value.instructions != null) {
            objectEmitter.encodeNullableSerializableElement(d6, 5, String.serializer(), value.instructions)
        }
        val d7 = descriptor
        // Boolean flags keep false distinct from absent: false is written, null is not.
        if (objectEmitter.shouldEncodeElementDefault(d7, 6) || value.hasWebAccess != null) {
            objectEmitter.encodeNullableSerializableElement(d7, 6, Boolean.serializer(), value.hasWebAccess)
        }
        val d8 = descriptor
        if (objectEmitter.shouldEncodeElementDefault(d8, 7) || value.hasPersonalization != null) {
            objectEmitter.encodeNullableSerializableElement(d8, 7, Boolean.serializer(), value.hasPersonalization)
        }
        val d9 = descriptor
        if (objectEmitter.shouldEncodeElementDefault(d9, 8) || value.createdAt != null) {
            objectEmitter.encodeNullableSerializableElement(d9, 8, serializers[8] as KSerializer<Instant>, value.createdAt)
        }
        val d10 = descriptor
        if (objectEmitter.shouldEncodeElementDefault(d10, 9) || value.editedAt != null) {
            objectEmitter.encodeNullableSerializableElement(d10, 9, serializers[9] as KSerializer<Instant>, value.editedAt)
        }
        val d11 = descriptor
        if (objectEmitter.shouldEncodeElementDefault(d11, 10) || value.imageUrl != null) {
            objectEmitter.encodeNullableSerializableElement(d11, 10, String.serializer(), value.imageUrl)
        }
        val d12 = descriptor
        // Visibility is skipped when Private, the same fallback deserialize applies, so an omitted
        // key round-trips.
        if (objectEmitter.shouldEncodeElementDefault(d12, 11) || value.visibility != AgentVisibility.Private) {
            objectEmitter.encodeSerializableElement(d12, 11, serializers[11] as KSerializer<AgentVisibility>, value.visibility)
        }
        val d13 = descriptor
        if (objectEmitter.shouldEncodeElementDefault(d13, 12) || value.advancedReasoningEnabled != null) {
            objectEmitter.encodeNullableSerializableElement(d13, 12, String.serializer(), value.advancedReasoningEnabled)
        }
        val d14 = descriptor
        if (objectEmitter.shouldEncodeElementDefault(d14, 13) || value.includeFollowUps != null) {
            objectEmitter.encodeNullableSerializableElement(d14, 13, Boolean.serializer(), value.includeFollowUps)
        }
        val d15 = descriptor
        if (objectEmitter.shouldEncodeElementDefault(d15, 14) || value.hideInstructions != null) {
            objectEmitter.encodeNullableSerializableElement(d15, 14, Boolean.serializer(), value.hideInstructions)
        }
        val d16 = descriptor
        // Counts are written whenever non-null, so a zero count is still emitted; only null is
        // left out.
        if (objectEmitter.shouldEncodeElementDefault(d16, 15) || value.chatTurnCount != null) {
            objectEmitter.encodeNullableSerializableElement(d16, 15, Int.serializer(), value.chatTurnCount)
        }
        val d17 = descriptor
        if (objectEmitter.shouldEncodeElementDefault(d17, 16) || value.conversationCount != null) {
            objectEmitter.encodeNullableSerializableElement(d17, 16, Int.serializer(), value.conversationCount)
        }
        val d18 = descriptor
        if (objectEmitter.shouldEncodeElementDefault(d18, 17) || value.shareCount != null) {
            objectEmitter.encodeNullableSerializableElement(d18, 17, Int.serializer(), value.shareCount)
        }
        val d19 = descriptor
        if (objectEmitter.shouldEncodeElementDefault(d19, 18) || value.searchAdditionalSources != null) {
            objectEmitter.encodeNullableSerializableElement(d19, 18, Boolean.serializer(), value.searchAdditionalSources)
        }
        val d20 = descriptor
        // searchDepth mirrors visibility, with Automatic as the value left out.
        if (objectEmitter.shouldEncodeElementDefault(d20, 19) || value.searchDepth != SearchDepth.Automatic) {
            objectEmitter.encodeSerializableElement(d20, 19, serializers[19] as KSerializer<SearchDepth>, value.searchDepth)
        }
        val d21 = descriptor
        if (objectEmitter.shouldEncodeElementDefault(d21, 20) || value.isUserOwned != null) {
            objectEmitter.encodeNullableSerializableElement(d21, 20, Boolean.serializer(), value.isUserOwned)
        }
        val d22 = descriptor
        // permissions is written unconditionally since it is non-optional; endStructure then
        // closes with the first descriptor local, which is the same object.
        objectEmitter.encodeSerializableElement(d22, 21, AgentPermissionsSerializer, value.permissions)
        objectEmitter.endStructure(d)
    }
}
