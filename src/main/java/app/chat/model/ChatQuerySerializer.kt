/*
 * Converts ChatQuery to and from 14 named elements with a hand-written kotlinx
 * GeneratedSerializer. The descriptor fixes each element's index and whether it is optional.
 * childSerializers gives one serializer per index in the same order, and deserialize and serialize
 * both walk those indices. Decoding records each element it sees as bit 1 shl index in an Int
 * mask, then fills every absent optional element with a default built from the elements that are
 * present. Encoding skips an optional element when it equals that kind of default, unless the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

import di.DiHolder
import app.attachments.TextContent
import app.session2.SessionTracker
import app.text.asFormat
import kotlinx.serialization.internal.throwMissingFieldException
import org.kodein.di.instance
import java.util.UUID

object ChatQuerySerializer : GeneratedSerializer<ChatQuery> {
    /**
     * The element order here is the wire contract. Indices 0 to 13 are what decodeElementIndex
     * returns, and they key the bit masks in deserialize and the serializers arrays, so inserting
     * or reordering an element shifts all of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.quavivan.chat.data.model.chat.ChatQuery", this, 14
        ).apply {
            addElement("q", false)
            addElement("chatId", false)
            addElement("queryTraceId", true)
            addElement("safeSearch", true)
            addElement("mkt", true)
            addElement("agent", false)
            addElement("chat", true)
            addElement("pastChatLength", true)
            addElement("conversationTurnId", true)
            addElement("traceId", true)
            // Element 10 is read into and written from the personalizationEnabled property under
            // this wire name.
            addElement("use_personalization_extraction", true)
            addElement("attachments", true)
            addElement("cachedChatId", true)
            addElement("searchReferrerUrl", true)
        }

    /**
     * Returns one serializer per element index. Indices 3, 5, 6 and 11 come from the same slots of
     * ChatQuery.childSerializers, and the !! asserts those slots are filled. The string, int and
     * boolean elements use the built-in serializers directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers =
            ChatQuery.childSerializers
        // Indices 0 and 12 use the nullable wrapper because q and cachedChatId may be null.
        val nullableString: KSerializer<*> = StringSerializer.nullable
        val string: KSerializer<*> = StringSerializer
        val safeSearch: KSerializer<*> = serializers[3]!!
        val agent: KSerializer<*> = serializers[5]!!
        val list: KSerializer<*> = serializers[6]!!
        return arrayOf(
            nullableString, string, string, safeSearch, string, agent, list, IntSerializer,
            string, string, BooleanSerializer, serializers[11]!!, StringSerializer.nullable, string
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ChatQuery {
        val descriptor: SerialDescriptor =
            descriptor
        // Must be paired with the endStructure call after the loop; every element read in between
        // goes through reader.
        val reader = decoder.beginStructure(descriptor)
        val serializers =
            ChatQuery.childSerializers
        // num collects one bit per decoded element, with value 1 shl index. For example, reading
        // only q, chatId and agent leaves num = 1 or 2 or 32 = 35.
        var num = 0
        // Each holder starts as null, zero or false and is overwritten when its element appears,
        // so a repeated string, int or boolean element keeps its last value.
        var query: String? = null
        var chatId: String? = null
        var queryTraceId: String? = null
        var modelInfo: ModelInfo? = null
        var market: String? = null
        var actionItem: ActionItem? = null
        var list: List<*>? = null
        var length = 0
        var conversationTurnId: String? = null
        var traceId: String? = null
        var flag = false
        var attachments: List<*>? = null
        var cachedChatId: String? = null
        var searchReferrerUrl: String? = null
        var reading = true
        while (reading) {
            // Holds the next element's index, or -1 when the structure has no more elements. Any
            // other value outside 0 to 13 ends in UnknownFieldException.
            val fieldCount = reader.decodeElementIndex(descriptor)
            when (fieldCount) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    // q is read through the nullable wrapper, so an explicit null still counts as
                    // present and sets bit 1.
                    query = reader.decodeNullableSerializableElement(
                        descriptor, 0, StringSerializer, query
                    ) as String?
                    num = num or 1
                }

                1 -> {
                    chatId = reader.decodeStringElement(descriptor, 1)
                    num = num or 2
                }

                2 -> {
                    queryTraceId = reader.decodeStringElement(descriptor, 2)
                    num = num or 4
                }

                3 -> {
                    modelInfo = reader.decodeSerializableElement(
                        descriptor, 3, serializers[3] as KSerializer<Any?>, modelInfo
                    ) as ModelInfo?
                    num = num or 8
                }

                4 -> {
                    market = reader.decodeStringElement(descriptor, 4)
                    num = num or 16
                }

                5 -> {
                    actionItem = reader.decodeSerializableElement(descriptor, 5, serializers[5] as KSerializer<Any?>, actionItem) as ActionItem?
                    num = num or 32
                }

                6 -> {
                    list = reader.decodeSerializableElement(descriptor, 6, serializers[6] as KSerializer<Any?>, list) as List<*>?
                    num = num or 64
                }

                7 -> {
                    length = reader.decodeIntElement(descriptor, 7)
                    num = num or 128
                }

                8 -> {
                    conversationTurnId = reader.decodeStringElement(descriptor, 8)
                    num = num or 256
                }

                9 -> {
                    traceId = reader.decodeStringElement(descriptor, 9)
                    num = num or 512
                }

                10 -> {
                    flag = reader.decodeBooleanElement(descriptor, 10)
                    num = num or 1024
                }

                11 -> {
                    attachments = reader.decodeSerializableElement(descriptor, 11, serializers[11] as KSerializer<Any?>, attachments) as List<*>?
                    num = num or 2048
                }

                12 -> {
                    cachedChatId = reader.decodeNullableSerializableElement(
                        descriptor, 12, StringSerializer, cachedChatId
                    ) as String?
                    num = num or 4096
                }

                13 -> {
                    searchReferrerUrl = reader.decodeStringElement(descriptor, 13)
                    num = num or 8192
                }

                else -> throw UnknownFieldException(
                    fieldCount
                )
            }
        }
        reader.endStructure(descriptor)
        // q, chatId and agent are required (mask 35). An absent field takes the default the
        // ChatQuery constructor gives it, in declaration order. searchReferrerUrl is the path
        // ChatQuery computes from these fields.
        if (35 != (num and 35)) throwMissingFieldException(num, 35, descriptor)
        // The !! holds because the mask check above has already thrown unless bit 2 was set, and
        // decodeStringElement does not return null.
        val chatIdValue = chatId!!
        // Each optional value below is picked by its bit: a clear bit means the element was absent
        // and the default is used. For example, chatId "c1" with no queryTraceId gives
        // queryTraceId "c1".
        val queryTraceIdValue = if ((num and 4) == 0) chatIdValue else queryTraceId!!
        // Computed before the constructor call because the default pastChatLength is this list's
        // size, so an absent chat and an absent pastChatLength give an empty list and 0.
        val chatValue = if ((num and 64) == 0) emptyList() else list as List<GroupedChatTurnText>
        // Fixed here, before the constructor call, so the default traceId below embeds the same
        // turn id that is passed as conversationTurnId.
        val conversationTurnIdValue = if ((num and 256) == 0) UUID.randomUUID().toString() else conversationTurnId!!
        // An absent traceId is joined from queryTraceId, conversationTurnId and the session id of
        // the SessionTracker resolved from DiHolder, as in "c1|turn|session". Decoding such input
        // therefore needs that binding in place. personalizationEnabled takes flag directly, which
        // stays false when element 10 is absent.
        return ChatQuery(
            query = query,
            chatId = chatIdValue,
            queryTraceId = queryTraceIdValue,
            safeSearch = if ((num and 8) == 0) ModelInfo.Moderate else modelInfo!!,
            market = if ((num and 16) == 0) "en-US" else market!!,
            agent = actionItem!!,
            chat = chatValue,
            pastChatLength = if ((num and 128) == 0) chatValue.size else length,
            conversationTurnId = conversationTurnIdValue,
            traceId = if ((num and 512) == 0) {
                "$queryTraceIdValue|$conversationTurnIdValue|${DiHolder.diDirect.instance<SessionTracker>().sessionId}"
            } else {
                traceId!!
            },
            personalizationEnabled = flag,
            attachments = if ((num and 2048) == 0) emptyList() else attachments as List<TextContent>,
            cachedChatId = if ((num and 4096) == 0) null else cachedChatId,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: ChatQuery
    ) {
        val chatQuery =
            value
        val descriptor: SerialDescriptor =
            descriptor
        // Required elements 0, 1 and 5 are always written. Each optional element is written when
        // shouldEncodeElementDefault asks for defaults, or when its value differs from the default
        // deserialize would rebuild.
        val writer = encoder.beginStructure(descriptor)
        writer.encodeNullableSerializableElement(
            descriptor, 0, StringSerializer, chatQuery.query
        )
        val chatId: String = chatQuery.chatId
        writer.encodeStringElement(descriptor, 1, chatId)
        // Optional fields are written only when forced or when they differ from their defaults
        if (writer.shouldEncodeElementDefault(descriptor, 2) || chatQuery.queryTraceId != chatId) {
            writer.encodeStringElement(descriptor, 2, chatQuery.queryTraceId)
        }
        val serializers =
            ChatQuery.childSerializers
        // ModelInfo.Moderate and "en-US" are the same defaults deserialize substitutes for missing
        // elements 3 and 4.
        if (writer.shouldEncodeElementDefault(descriptor, 3) || chatQuery.safeSearch != ModelInfo.Moderate) {
            writer.encodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<Any?>, chatQuery.safeSearch)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 4) || chatQuery.market != "en-US") {
            writer.encodeStringElement(descriptor, 4, chatQuery.market)
        }
        writer.encodeSerializableElement(descriptor, 5, serializers[5] as KSerializer<Any?>, chatQuery.agent)
        if (writer.shouldEncodeElementDefault(descriptor, 6) || chatQuery.chat != emptyList<Any>()) {
            writer.encodeSerializableElement(descriptor, 6, serializers[6] as KSerializer<Any?>, chatQuery.chat)
        }
        // The default compared against is the chat list's size. A query with three chat turns and
        // pastChatLength 3 omits element 7, and one with pastChatLength 5 writes it.
        if (writer.shouldEncodeElementDefault(descriptor, 7) || chatQuery.pastChatLength != chatQuery.chat.size) {
            writer.encodeIntElement(descriptor, 7, chatQuery.pastChatLength)
        }
        val conversationTurnId: String = chatQuery.conversationTurnId
        if (writer.shouldEncodeElementDefault(descriptor, 8) || conversationTurnId != UUID.randomUUID().toString()) {
            writer.encodeStringElement(descriptor, 8, conversationTurnId)
        }
        // The comparison below rebuilds the joined default from queryTraceId, conversationTurnId
        // and the session id. It needs the DI lookup every time the format does not force
        // defaults.
        val traceId: String = chatQuery.traceId
        // The default trace id ends with a value from an instance resolved through DI
        if (writer.shouldEncodeElementDefault(descriptor, 9) || traceId != chatQuery.queryTraceId + "|" + conversationTurnId + "|" + DiHolder.diDirect.instance<SessionTracker>().sessionId
        ) {
            writer.encodeStringElement(descriptor, 9, traceId)
        }
        // Defaults to false, so the flag is written only when it is true or when defaults are
        // forced.
        if (writer.shouldEncodeElementDefault(descriptor, 10) || chatQuery.personalizationEnabled) {
            writer.encodeBooleanElement(descriptor, 10, chatQuery.personalizationEnabled)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 11) || chatQuery.attachments != emptyList<Any>()) {
            writer.encodeSerializableElement(descriptor, 11, serializers[11] as KSerializer<Any?>, chatQuery.attachments)
        }
        val cachedChatId: String? = chatQuery.cachedChatId
        // chatType is transient, so deserialize can only restore the null default; any other
        // cachedChatId is written.
        if (writer.shouldEncodeElementDefault(descriptor, 12) || cachedChatId != null) {
            writer.encodeNullableSerializableElement(
                descriptor, 12, StringSerializer, cachedChatId
            )
        }
        // Written from chatQuery.path. The default it is compared with uses the chat-id template,
        // filled with agent.link() and chatId, when pastChatLength is above zero; otherwise it
        // uses the plain template with agent.link() alone. For example, pastChatLength 0 picks
        // searchPathTemplate.
        val searchReferrerUrl: String = chatQuery.path
        if (writer.shouldEncodeElementDefault(descriptor, 13) || searchReferrerUrl != (if (chatQuery.pastChatLength > 0) ChatQuery.searchPathWithChatIdTemplate.asFormat(chatQuery.agent.link(), chatId) else ChatQuery.searchPathTemplate.asFormat(chatQuery.agent.link()
            ))
        ) {
            writer.encodeStringElement(descriptor, 13, searchReferrerUrl)
        }
        // Closes the structure opened by beginStructure; nothing may be written to writer after
        // this.
        writer.endStructure(descriptor)
    }

    /**
     * ChatQuery has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
