/*
 * Converts SerpResultData to and from an eleven-element structure. deserialize keeps one local per
 * element, plus a mask with bit n set when element n is read, and hands all of them to
 * SerpResultData's mask-taking constructor. That constructor throws if url, name or snippet is
 * absent and turns any unread optional field into null. serialize always writes the three required
 * strings. It writes each optional field only when the field is non-null or the format asks for
 * defaults, so values survive the round trip through both paths.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.chat.model

import kotlinx.serialization.ExperimentalSerializationApi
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

object SerpResultDataSerializer : GeneratedSerializer<SerpResultData> {
    /**
     * Assigned once in init and used by every beginStructure and endStructure call below.
     */
    override val descriptor: SerialDescriptor

    init {
        // The 11 is the element count. The addElement calls below must come in index order, since
        // the indices used in deserialize and serialize are positions in this list.
        val flagStore = PluginGeneratedSerialDescriptor(
            "com.quavivan.chat.data.model.chat.SSEToken.SERPResultsDataResult",
            this,
            11
        )
        // The second argument marks an element as optional: false for url, name and snippet, and
        // true for the rest.
        flagStore.addElement("url", false)
        flagStore.addElement("displayUrl", true)
        flagStore.addElement("name", false)
        flagStore.addElement("snippet", false)
        flagStore.addElement("displaySnippet", true)
        flagStore.addElement("thumbnailUrl", true)
        flagStore.addElement("language", true)
        flagStore.addElement("isFamilyFriendly", true)
        flagStore.addElement("isNavigational", true)
        // Elements 9 and 10 use wire names that differ from their properties: sponsor_link feeds
        // sponsored, and snippet_source feeds snippetSource.
        flagStore.addElement("sponsor_link", true)
        flagStore.addElement("snippet_source", true)
        descriptor = flagStore
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The array order must match the element indices: a required String at 0, 2 and 3, a
        // nullable String at 1, 4, 5, 6 and 10, and a nullable Boolean at 7, 8 and 9.
        val stringSerializer = String.serializer()
        val stringSerializer2 = stringSerializer.nullable
        val stringSerializer3 = stringSerializer.nullable
        val stringSerializer4 = stringSerializer.nullable
        val stringSerializer5 = stringSerializer.nullable
        val booleanSerializer = Boolean.serializer()
        val booleanSerializer2 = booleanSerializer.nullable
        val booleanSerializer3 = booleanSerializer.nullable
        val booleanSerializer4 = booleanSerializer.nullable
        val stringSerializer6 = stringSerializer.nullable
        return arrayOf<KSerializer<*>>(
            stringSerializer,
            stringSerializer2,
            stringSerializer,
            stringSerializer,
            stringSerializer3,
            stringSerializer4,
            stringSerializer5,
            booleanSerializer2,
            booleanSerializer3,
            booleanSerializer4,
            stringSerializer6
        )
    }

    /**
     * Every local starts as null. An element absent from the input keeps null and leaves its bit
     * clear.
     */
    override fun deserialize(decoder: Decoder): SerpResultData {
        val flagStore = descriptor
        val readerDelegatorBase = decoder.beginStructure(flagStore)
        var sponsored: Boolean? = null
        var snippetSource: String? = null
        var url: String? = null
        var displayUrl: String? = null
        var name: String? = null
        var snippet: String? = null
        var displaySnippet: String? = null
        var thumbnailUrl: String? = null
        var language: String? = null
        var isFamilyFriendly: Boolean? = null
        var isNavigational: Boolean? = null
        // one bit per element that was read
        var bitMask = 0
        var reading = true
        // Keys may come in any order. decodeElementIndex returns -1 when the structure ends, and
        // an index outside 0 through 10 raises UnknownFieldException.
        while (reading) {
            when (val index = readerDelegatorBase.decodeElementIndex(flagStore)) {
                -1 -> reading = false
                0 -> {
                    url = readerDelegatorBase.decodeStringElement(flagStore, 0)
                    // Each branch or-s in 1 shl index. For example, reading url, snippet and
                    // thumbnailUrl gives 1 + 8 + 32 = 41. The constructor rejects 41 because 41
                    // and 13 is 9, which lacks the bit for name.
                    bitMask = 1 shl 0 or bitMask
                }

                1 -> {
                    // Optional elements decode through the nullable path, so an explicit null is
                    // accepted and still sets the bit. The constructor then keeps the decoded
                    // null.
                    displayUrl = readerDelegatorBase.decodeNullableSerializableElement(
                        flagStore, 1, String.serializer(), displayUrl
                    )
                    bitMask = 1 shl 1 or bitMask
                }

                2 -> {
                    // name is element 2, so it sets bit 2 (value 4), one of the three bits the
                    // constructor requires.
                    name = readerDelegatorBase.decodeStringElement(flagStore, 2)
                    bitMask = 1 shl 2 or bitMask
                }

                3 -> {
                    snippet = readerDelegatorBase.decodeStringElement(flagStore, 3)
                    bitMask = 1 shl 3 or bitMask
                }

                4 -> {
                    displaySnippet = readerDelegatorBase.decodeNullableSerializableElement(
                        flagStore, 4, String.serializer(), displaySnippet
                    )
                    bitMask = 1 shl 4 or bitMask
                }

                5 -> {
                    thumbnailUrl = readerDelegatorBase.decodeNullableSerializableElement(
                        flagStore, 5, String.serializer(), thumbnailUrl
                    )
                    bitMask = 1 shl 5 or bitMask
                }

                6 -> {
                    language = readerDelegatorBase.decodeNullableSerializableElement(
                        flagStore, 6, String.serializer(), language
                    )
                    bitMask = 1 shl 6 or bitMask
                }

                7 -> {
                    isFamilyFriendly = readerDelegatorBase.decodeNullableSerializableElement(
                        flagStore, 7, Boolean.serializer(), isFamilyFriendly
                    )
                    bitMask = 1 shl 7 or bitMask
                }

                8 -> {
                    isNavigational = readerDelegatorBase.decodeNullableSerializableElement(
                        flagStore, 8, Boolean.serializer(), isNavigational
                    )
                    bitMask = 1 shl 8 or bitMask
                }

                9 -> {
                    sponsored = readerDelegatorBase.decodeNullableSerializableElement(
                        flagStore, 9, Boolean.serializer(), sponsored
                    )
                    bitMask = 1 shl 9 or bitMask
                }

                10 -> {
                    snippetSource = readerDelegatorBase.decodeNullableSerializableElement(
                        flagStore, 10, String.serializer(), snippetSource
                    )
                    bitMask = 1 shl 10 or bitMask
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure has to follow the loop so the decoder can finish the object before the
        // value is built.
        readerDelegatorBase.endStructure(flagStore)
        // No required-field check happens here. Passing bitMask first lets the constructor enforce
        // url, name and snippet and also null out any optional field whose bit is clear.
        return SerpResultData(
            bitMask,
            url,
            displayUrl,
            name,
            snippet,
            displaySnippet,
            thumbnailUrl,
            language,
            isFamilyFriendly,
            isNavigational,
            sponsored,
            snippetSource
        )
    }

    override fun serialize(encoder: Encoder, value: SerpResultData) {
        val flagStore = descriptor
        val writer = encoder.beginStructure(flagStore)
        writer.encodeStringElement(flagStore, 0, value.url)
        // shouldEncodeElementDefault asks the format whether default values are wanted. If they
        // are not, a null optional field is skipped, and when decoding, its clear bit restores
        // null, which matches the default. Required elements are written unconditionally, in index
        // order.
        if (writer.shouldEncodeElementDefault(flagStore, 1) || value.displayUrl != null) {
            writer.encodeNullableSerializableElement(flagStore, 1, String.serializer(), value.displayUrl)
        }
        writer.encodeStringElement(flagStore, 2, value.name)
        writer.encodeStringElement(flagStore, 3, value.snippet)
        if (writer.shouldEncodeElementDefault(flagStore, 4) || value.displaySnippet != null) {
            writer.encodeNullableSerializableElement(flagStore, 4, String.serializer(), value.displaySnippet)
        }
        if (writer.shouldEncodeElementDefault(flagStore, 5) || value.thumbnailUrl != null) {
            writer.encodeNullableSerializableElement(flagStore, 5, String.serializer(), value.thumbnailUrl)
        }
        if (writer.shouldEncodeElementDefault(flagStore, 6) || value.language != null) {
            writer.encodeNullableSerializableElement(flagStore, 6, String.serializer(), value.language)
        }
        if (writer.shouldEncodeElementDefault(flagStore, 7) || value.isFamilyFriendly != null) {
            writer.encodeNullableSerializableElement(flagStore, 7, Boolean.serializer(), value.isFamilyFriendly)
        }
        if (writer.shouldEncodeElementDefault(flagStore, 8) || value.isNavigational != null) {
            writer.encodeNullableSerializableElement(flagStore, 8, Boolean.serializer(), value.isNavigational)
        }
        if (writer.shouldEncodeElementDefault(flagStore, 9) || value.sponsored != null) {
            // Element 9 is written under the sponsor_link name from the descriptor.
            writer.encodeNullableSerializableElement(flagStore, 9, Boolean.serializer(), value.sponsored)
        }
        if (writer.shouldEncodeElementDefault(flagStore, 10) || value.snippetSource != null) {
            writer.encodeNullableSerializableElement(flagStore, 10, String.serializer(), value.snippetSource)
        }
        writer.endStructure(flagStore)
    }

    /**
     * Empty because SerpResultData has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray<KSerializer<*>>()
    }
}
