package app.chat.model

import app.di.DiHolder
import app.util.TemplateFormatter
import com.launchdarkly.sdk.android.F_2
import org.kodein.type.JVMTypeToken

/**
 * Field indices 0 to 13 follow the declaration order below and are shared by childSerializers,
 * deserialize, serialize and the ChatQuery constructor. Reordering a field means changing all of
 * them together.
 */
object ChatQuerySerializer : U8.G_2<ChatQuery> {
    override val descriptor: S8.g_2 =
        U8.g0_2(
            "com.quavivan.chat.data.model.chat.ChatQuery", this, 14
        ).apply {
            // The count of 14 passed above must equal the number of names declared here.
            k("q", false)
            k("chatId", false)
            k("queryTraceId", true)
            k("safeSearch", true)
            k("mkt", true)
            k("agent", false)
            k("chat", true)
            k("pastChatLength", true)
            k("conversationTurnId", true)
            k("traceId", true)
            k("use_personalization_extraction", true)
            k("attachments", true)
            k("cachedChatId", true)
            k("searchReferrerUrl", true)
        }

    override fun childSerializers(): Array<Q8.a_2<*>> {
        val serializers =
            ChatQuery.childSerializers
        // Index 0 (q) and index 12 (cachedChatId) use this same wrapped string form. These are the
        // two fields read with e in deserialize and written with p in serialize.
        val nullableString: Q8.a_2<*> = I6.h_2.v(U8.t0_2.a)
        val string: Q8.a_2<*> = U8.t0_2.a
        val safeSearch: Q8.a_2<*> = serializers[3]!!
        val agent: Q8.a_2<*> = serializers[5]!!
        val list: Q8.a_2<*> = serializers[6]!!
        // Position in this array must equal the descriptor index. For example, position 7 is
        // pastChatLength and position 10 is use_personalization_extraction.
        return arrayOf(
            nullableString, string, string, safeSearch, string, agent, list, U8.N_2.a,
            string, string, U8.g_2.a, serializers[11]!!, I6.h_2.v(U8.t0_2.a), string
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: T8.c_2): ChatQuery {
        val descriptor: S8.g_2 =
            descriptor
        val reader = decoder.a(descriptor)
        val serializers =
            ChatQuery.childSerializers
        // Bit i of num records that index i was decoded. Index 7 sets 128 (1 shl 7) and index 13
        // sets 8192. The constructor receives num first and uses it to tell absent fields from
        // decoded ones.
        var num = 0
        var query: String? = null
        var chatId: String? = null
        var queryTraceId: String? = null
        var modelInfo: ModelInfo? = null
        var market: String? = null
        var actionItem: ActionItem? = null
        var list: List<*>? = null
        // length starts at 0 and flag at false. Only bits 128 and 1024 in num distinguish a
        // decoded 0 or false from an absent field.
        var length = 0
        var conversationTurnId: String? = null
        var traceId: String? = null
        var flag = false
        var attachments: List<*>? = null
        var cachedChatId: String? = null
        var searchReferrerUrl: String? = null
        var reading = true
        while (reading) {
            val fieldCount = reader.o(descriptor)
            // The value is a field index, not a count. -1 ends the loop, and any index outside 0
            // to 13 throws.
            when (fieldCount) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    query = reader.e(
                        descriptor, 0, U8.t0_2.a, query
                    ) as String?
                    num = num or 1
                }

                1 -> {
                    chatId = reader.u(descriptor, 1)
                    num = num or 2
                }

                2 -> {
                    queryTraceId = reader.u(descriptor, 2)
                    num = num or 4
                }

                3 -> {
                    modelInfo = reader.f(
                        descriptor, 3, serializers[3] as Q8.a_2<Any?>, modelInfo
                    ) as ModelInfo?
                    num = num or 8
                }

                4 -> {
                    market = reader.u(descriptor, 4)
                    num = num or 16
                }

                5 -> {
                    actionItem = reader.f(descriptor, 5, serializers[5] as Q8.a_2<Any?>, actionItem) as ActionItem?
                    num = num or 32
                }

                6 -> {
                    list = reader.f(descriptor, 6, serializers[6] as Q8.a_2<Any?>, list) as List<*>?
                    num = num or 64
                }

                7 -> {
                    length = reader.w(descriptor, 7)
                    num = num or 128
                }

                8 -> {
                    conversationTurnId = reader.u(descriptor, 8)
                    num = num or 256
                }

                9 -> {
                    traceId = reader.u(descriptor, 9)
                    num = num or 512
                }

                10 -> {
                    flag = reader.t(descriptor, 10)
                    num = num or 1024
                }

                11 -> {
                    attachments = reader.f(descriptor, 11, serializers[11] as Q8.a_2<Any?>, attachments) as List<*>?
                    num = num or 2048
                }

                12 -> {
                    cachedChatId = reader.e(
                        descriptor, 12, U8.t0_2.a, cachedChatId
                    ) as String?
                    num = num or 4096
                }

                13 -> {
                    searchReferrerUrl = reader.u(descriptor, 13)
                    num = num or 8192
                }

                else -> throw Q8.k_2(
                    fieldCount
                )
            }
        }
        reader.b(descriptor)
        // Argument order follows the ChatQuery constructor that takes the seen mask first.
        return ChatQuery(
            num, query, chatId, queryTraceId, modelInfo, market, actionItem, list, length, conversationTurnId, traceId,
            flag, attachments,
            cachedChatId,
            searchReferrerUrl
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: T8.d_2,
        value: ChatQuery
    ) {
        val chatQuery =
            value
        val descriptor: S8.g_2 =
            descriptor
        val writer = encoder.a(descriptor)
        // q, chatId and agent are written unconditionally. The other fields are compared with
        // defaults derived from sibling fields.
        writer.p(
            descriptor, 0, U8.t0_2.a, chatQuery.query
        )
        val chatId: String = chatQuery.chatId
        writer.y(descriptor, 1, chatId)
        // Optional fields are written only when forced or when they differ from their defaults
        if (writer.A(descriptor) || chatQuery.queryTraceId != chatId) {
            writer.y(descriptor, 2, chatQuery.queryTraceId)
        }
        val serializers =
            ChatQuery.childSerializers
        if (writer.A(descriptor) || chatQuery.safeSearch != ModelInfo.Moderate) {
            writer.w(descriptor, 3, serializers[3] as Q8.a_2<Any?>, chatQuery.safeSearch)
        }
        if (writer.A(descriptor) || chatQuery.market != "en-US") {
            writer.y(descriptor, 4, chatQuery.market)
        }
        // agent has no default to compare against and is always written.
        writer.w(descriptor, 5, serializers[5] as Q8.a_2<Any?>, chatQuery.agent)
        if (writer.A(descriptor) || chatQuery.chat != emptyList<Any>()) {
            writer.w(descriptor, 6, serializers[6] as Q8.a_2<Any?>, chatQuery.chat)
        }
        // The default pastChatLength is chat.size. A chat of 3 entries with pastChatLength 3 is
        // omitted, while pastChatLength 2 is written.
        if (writer.A(descriptor) || chatQuery.pastChatLength != chatQuery.chat.size) {
            writer.q(7, chatQuery.pastChatLength, descriptor)
        }
        val conversationTurnId: String = chatQuery.conversationTurnId
        if (writer.A(descriptor) || conversationTurnId != F_2.o().toString()) {
            writer.y(descriptor, 8, conversationTurnId)
        }
        // Default shape is queryTraceId|conversationTurnId|suffix, for example "t1|c2|s". Any
        // other traceId is written.
        val traceId: String = chatQuery.traceId
        // The default trace id ends with a value from an instance resolved through DI
        if (writer.A(descriptor) || traceId != chatQuery.queryTraceId + "|" + conversationTurnId + "|" + (DiHolder.diDirect.a(
                org.kodein.type.c_2(
                    org.kodein.type.v_2.d(GenericTypeReference(0).superType) as JVMTypeToken<G8.a_2>,
                    G8.a_2::class.java
                ), null
            ) as G8.a_2).a()
        ) {
            writer.y(descriptor, 9, traceId)
        }
        // personalizationEnabled defaults to false, so only true is written. deserialize reads
        // this index into flag.
        if (writer.A(descriptor) || chatQuery.personalizationEnabled) {
            writer.d(descriptor, 10, chatQuery.personalizationEnabled)
        }
        if (writer.A(descriptor) || chatQuery.attachments != emptyList<Any>()) {
            writer.w(descriptor, 11, serializers[11] as Q8.a_2<Any?>, chatQuery.attachments)
        }
        val cachedChatId: String? = chatQuery.cachedChatId
        if (writer.A(descriptor) || cachedChatId != run {
                // Ordinal 0 gives a null default. Ordinals 1 and 2 build the default from chatId
                // with prefixes c0_ and c1_. Any further chatType constant throws here, so it
                // needs its own branch.
                val ordinal: Int = chatQuery.chatType.ordinal
                if (ordinal == 0) null
                else if (ordinal == 1) N3.a_2.w("c0_", chatId)
                else if (ordinal == 2) N3.a_2.w("c1_", chatId)
                else throw A4.b_2()
            }
        ) {
            writer.p(
                descriptor, 12, U8.t0_2.a, cachedChatId
            )
        }
        val searchReferrerUrl: String = chatQuery.searchReferrerUrl
        // With pastChatLength above 0 the default uses the template that includes chatId.
        // Otherwise the default uses only the agent link.
        if (writer.A(descriptor) || searchReferrerUrl != (if (chatQuery.pastChatLength > 0) TemplateFormatter.format(
                ChatQuery.searchPathWithChatIdTemplate, *arrayOf<Any>(chatQuery.agent.link(), chatId)
            ) else TemplateFormatter.format(
                ChatQuery.searchPathTemplate, *arrayOf<Any>(chatQuery.agent.link())
            ))
        ) {
            writer.y(descriptor, 13, searchReferrerUrl)
        }
        writer.b(descriptor)
    }

    override fun typeParametersSerializers(): Array<Q8.a_2<*>> = U8.e0_2.b
}
