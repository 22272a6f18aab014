/*
 * Maps a structured object of fourteen optional float scores onto a ProbabilityMap and back,
 * implementing kotlinx.serialization's serializer interface by hand. The descriptor fixes each
 * key's element index, and both deserialize and serialize address elements only by those indices,
 * so the addElement order, the when branches and the encode calls must stay aligned. Reading
 * starts every score at 0f and overwrites only the keys present. Writing drops any score equal to
 * 0f unless the encoder asks for defaults, so an omitted score still reads back as 0f. Keys may
 * arrive in any order, and any index outside 0 to 13, other than the end marker -1, throws
 * UnknownFieldException.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object IntentDataProbabilitiesSerializer : GeneratedSerializer<ProbabilityMap> {
    /**
     * Fourteen elements, all optional. The position of each addElement call is its element index,
     * so inserting or reordering a key shifts every index that deserialize and serialize rely on.
     * The strings are the exact wire keys, spaces and punctuation included.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.IntentDataProbabilities", this, 14).apply {
            addElement("Weather", isOptional = true)
            addElement("General Information Search", isOptional = true)
            addElement("News and Current Events", isOptional = true)
            addElement("Places and Businesses", isOptional = true)
            addElement("Correct Previous Response", isOptional = true)
            addElement("Live Sports Updates", isOptional = true)
            addElement("Casual Chitchat", isOptional = true)
            addElement("Creative Writing", isOptional = true)
            addElement("Request For Code", isOptional = true)
            addElement("Rate Previous Response", isOptional = true)
            addElement("Request To Continue", isOptional = true)
            addElement("Social Media: Facebook", isOptional = true)
            addElement("Request For Rewriting", isOptional = true)
            addElement("Video Search", isOptional = true)
        }

    /**
     * One Float serializer per element, in index order. The array length must match the fourteen
     * descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Float.serializer(),
        Float.serializer(),
        Float.serializer(),
        Float.serializer(),
        Float.serializer(),
        Float.serializer(),
        Float.serializer(),
        Float.serializer(),
        Float.serializer(),
        Float.serializer(),
        Float.serializer(),
        Float.serializer(),
        Float.serializer(),
        Float.serializer()
    )
    /**
     * Reads elements one at a time as the decoder reports their indices, storing each in a local,
     * and builds the ProbabilityMap only after the structure is closed. An empty object returns a
     * map with all fourteen scores at 0f. A key given twice keeps the last value read.
     */
    override fun deserialize(decoder: Decoder): ProbabilityMap {
        // Bit n is set when element n is read; for example, reading index 5 ORs in 0x20.
        var bitMask0 = 0
        // Each score starts at 0f, the value an omitted key stands for; serialize relies on this
        // when it drops zero scores.
        var weather: Float = 0f
        var generalInformationSearch: Float = 0f
        var newsAndCurrentEvents: Float = 0f
        var placesAndBusinesses: Float = 0f
        var correctPreviousResponse: Float = 0f
        var liveSportsUpdates: Float = 0f
        var casualChitchat: Float = 0f
        var creativeWriting: Float = 0f
        var requestForCode: Float = 0f
        var ratePreviousResponse: Float = 0f
        var requestToContinue: Float = 0f
        var socialMediaFacebook: Float = 0f
        var requestForRewriting: Float = 0f
        var videoSearch: Float = 0f
        val descriptor = this.descriptor
        // beginStructure must come before any element read, and it pairs with endStructure below.
        val composite = decoder.beginStructure(descriptor)
        var done = true
        // done stays true until the decoder reports -1, which ends the loop.
        while (done) {
            // The decoder returns the index of the next key found in the input, not the next index
            // in sequence; an input that lists the Video Search key first yields 13 on the first
            // pass.
            val index = composite.decodeElementIndex(descriptor)
            // Indices 0 to 13 each read a float into their own local. Any other value, such as an
            // unknown-name code, throws UnknownFieldException carrying that index.
            when (index) {
                -1 -> done = false
                0 -> {
                    weather = composite.decodeFloatElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    generalInformationSearch = composite.decodeFloatElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    newsAndCurrentEvents = composite.decodeFloatElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> {
                    placesAndBusinesses = composite.decodeFloatElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x00000008
                }
                4 -> {
                    correctPreviousResponse = composite.decodeFloatElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x00000010
                }
                5 -> {
                    liveSportsUpdates = composite.decodeFloatElement(descriptor, 5)
                    bitMask0 = bitMask0 or 0x00000020
                }
                6 -> {
                    casualChitchat = composite.decodeFloatElement(descriptor, 6)
                    bitMask0 = bitMask0 or 0x00000040
                }
                7 -> {
                    creativeWriting = composite.decodeFloatElement(descriptor, 7)
                    bitMask0 = bitMask0 or 0x00000080
                }
                8 -> {
                    requestForCode = composite.decodeFloatElement(descriptor, 8)
                    bitMask0 = bitMask0 or 0x00000100
                }
                9 -> {
                    ratePreviousResponse = composite.decodeFloatElement(descriptor, 9)
                    bitMask0 = bitMask0 or 0x00000200
                }
                10 -> {
                    requestToContinue = composite.decodeFloatElement(descriptor, 10)
                    bitMask0 = bitMask0 or 0x00000400
                }
                11 -> {
                    socialMediaFacebook = composite.decodeFloatElement(descriptor, 11)
                    bitMask0 = bitMask0 or 0x00000800
                }
                12 -> {
                    requestForRewriting = composite.decodeFloatElement(descriptor, 12)
                    bitMask0 = bitMask0 or 0x00001000
                }
                13 -> {
                    videoSearch = composite.decodeFloatElement(descriptor, 13)
                    bitMask0 = bitMask0 or 0x00002000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must run after the loop ends and before returning, matching beginStructure.
        composite.endStructure(descriptor)
        // Every argument is a definite Float, so no missing-field check is needed: absent keys
        // simply pass 0f.
        return ProbabilityMap(

            weather = weather,
            generalInformationSearch = generalInformationSearch,
            newsAndCurrentEvents = newsAndCurrentEvents,
            placesAndBusinesses = placesAndBusinesses,
            correctPreviousResponse = correctPreviousResponse,
            liveSportsUpdates = liveSportsUpdates,
            casualChitchat = casualChitchat,
            creativeWriting = creativeWriting,
            requestForCode = requestForCode,
            ratePreviousResponse = ratePreviousResponse,
            requestToContinue = requestToContinue,
            socialMediaFacebook = socialMediaFacebook,
            requestForRewriting = requestForRewriting,
            videoSearch = videoSearch
        )
    }

    /**
     * Each element is written only when composite.shouldEncodeElementDefault(serialDesc, 0) is true or the value is not 0f.
     * Otherwise the key is omitted, and reading it back gives 0f.
     */
    override fun serialize(encoder: Encoder, value: ProbabilityMap) {
        // Elements are considered in index order, 0 to 13, and the structure is closed after the
        // last one.
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        // compareTo uses a total order, so -0f and NaN count as non-zero and are written, while 0f
        // is skipped. For example, weather 0.7f is written, weather 0f is not, and decoding the
        // omission gives 0f back.
        if (composite.shouldEncodeElementDefault(serialDesc, 0) || value.weather.compareTo(0f) != 0) composite.encodeFloatElement(serialDesc, 0, value.weather)
        if (composite.shouldEncodeElementDefault(serialDesc, 1) || value.generalInformationSearch.compareTo(0f) != 0) composite.encodeFloatElement(serialDesc, 1, value.generalInformationSearch)
        if (composite.shouldEncodeElementDefault(serialDesc, 2) || value.newsAndCurrentEvents.compareTo(0f) != 0) composite.encodeFloatElement(serialDesc, 2, value.newsAndCurrentEvents)
        if (composite.shouldEncodeElementDefault(serialDesc, 3) || value.placesAndBusinesses.compareTo(0f) != 0) composite.encodeFloatElement(serialDesc, 3, value.placesAndBusinesses)
        if (composite.shouldEncodeElementDefault(serialDesc, 4) || value.correctPreviousResponse.compareTo(0f) != 0) composite.encodeFloatElement(serialDesc, 4, value.correctPreviousResponse)
        if (composite.shouldEncodeElementDefault(serialDesc, 5) || value.liveSportsUpdates.compareTo(0f) != 0) composite.encodeFloatElement(serialDesc, 5, value.liveSportsUpdates)
        if (composite.shouldEncodeElementDefault(serialDesc, 6) || value.casualChitchat.compareTo(0f) != 0) composite.encodeFloatElement(serialDesc, 6, value.casualChitchat)
        if (composite.shouldEncodeElementDefault(serialDesc, 7) || value.creativeWriting.compareTo(0f) != 0) composite.encodeFloatElement(serialDesc, 7, value.creativeWriting)
        if (composite.shouldEncodeElementDefault(serialDesc, 8) || value.requestForCode.compareTo(0f) != 0) composite.encodeFloatElement(serialDesc, 8, value.requestForCode)
        if (composite.shouldEncodeElementDefault(serialDesc, 9) || value.ratePreviousResponse.compareTo(0f) != 0) composite.encodeFloatElement(serialDesc, 9, value.ratePreviousResponse)
        if (composite.shouldEncodeElementDefault(serialDesc, 10) || value.requestToContinue.compareTo(0f) != 0) composite.encodeFloatElement(serialDesc, 10, value.requestToContinue)
        if (composite.shouldEncodeElementDefault(serialDesc, 11) || value.socialMediaFacebook.compareTo(0f) != 0) composite.encodeFloatElement(serialDesc, 11, value.socialMediaFacebook)
        if (composite.shouldEncodeElementDefault(serialDesc, 12) || value.requestForRewriting.compareTo(0f) != 0) composite.encodeFloatElement(serialDesc, 12, value.requestForRewriting)
        if (composite.shouldEncodeElementDefault(serialDesc, 13) || value.videoSearch.compareTo(0f) != 0) composite.encodeFloatElement(serialDesc, 13, value.videoSearch)
        // Must follow every element write; it ends the object that beginStructure opened.
        composite.endStructure(serialDesc)
    }
}
