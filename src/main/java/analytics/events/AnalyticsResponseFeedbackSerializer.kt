/*
 * Converts AnalyticsResponseFeedback to and from a fixed nine-element structure by hand: two
 * strings, then six booleans, then a final string. The descriptor fixes each element's name and
 * index. serialize writes every property at those indices. deserialize reads elements in whatever
 * order the decoder yields them and records each one in a bitmask. Decoding fails unless all nine
 * elements were seen, so output from serialize can be read back. The properties question and
 * answer travel under the element names prompt and generation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package analytics.events

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = AnalyticsResponseFeedback::class)
object AnalyticsResponseFeedbackSerializer : KSerializer<AnalyticsResponseFeedback> {

    /**
     * serialize and deserialize hard-code the element indices declared here, and seenMask uses
     * them as bit positions. Adding, removing or reordering an element shifts the indices, so both
     * methods and the mask bits must be changed to match.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.quavivan.chat.data.model.analytics.AnalyticsResponseFeedback"
    ) {
        element("prompt", String.serializer().descriptor)
        element("generation", String.serializer().descriptor)
        element("isNegativeFormattingOrStyle", Boolean.serializer().descriptor)
        element("isNegativeHarmful", Boolean.serializer().descriptor)
        element("isNegativeInaccurate", Boolean.serializer().descriptor)
        element("isNegativeInstructionFollowing", Boolean.serializer().descriptor)
        element("isNegativeVague", Boolean.serializer().descriptor)
        element("isPositiveFeedback", Boolean.serializer().descriptor)
        element("comments", String.serializer().descriptor)
    }

    /**
     * All nine elements are written unconditionally, so none is omitted, even when a boolean is
     * false or a string is empty.
     */
    override fun serialize(encoder: Encoder, value: AnalyticsResponseFeedback) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.question)
            encodeStringElement(descriptor, 1, value.answer)
            encodeBooleanElement(descriptor, 2, value.isNegativeFormattingOrStyle)
            encodeBooleanElement(descriptor, 3, value.isNegativeHarmful)
            encodeBooleanElement(descriptor, 4, value.isNegativeInaccurate)
            encodeBooleanElement(descriptor, 5, value.isNegativeInstructionFollowing)
            encodeBooleanElement(descriptor, 6, value.isNegativeVague)
            encodeBooleanElement(descriptor, 7, value.isPositiveFeedback)
            encodeStringElement(descriptor, 8, value.comments)
        }
    }

    /**
     * Reads elements until DECODE_DONE. A repeated index overwrites the earlier value, and any
     * other unexpected index raises UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): AnalyticsResponseFeedback {
        return decoder.decodeStructure(descriptor) {
            // Bit i is set once element i has been read, and all nine bits together equal 0x1ff.
            var seenMask = 0
            var prompt: String? = null
            var generation: String? = null
            // These false defaults are never returned on their own, because a missing boolean
            // fails the mask check below.
            var isNegativeFormattingOrStyle = false
            var isNegativeHarmful = false
            var isNegativeInaccurate = false
            var isNegativeInstructionFollowing = false
            var isNegativeVague = false
            var isPositiveFeedback = false
            var comments: String? = null

            while (true) {
                // decodeElementIndex may return indices in any order, and each is dispatched
                // separately, so the order of fields in the input does not matter.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        prompt = decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 0x1
                    }
                    1 -> {
                        generation = decodeStringElement(descriptor, 1)
                        seenMask = seenMask or 0x2
                    }
                    2 -> {
                        isNegativeFormattingOrStyle = decodeBooleanElement(descriptor, 2)
                        seenMask = seenMask or 0x4
                    }
                    3 -> {
                        isNegativeHarmful = decodeBooleanElement(descriptor, 3)
                        seenMask = seenMask or 0x8
                    }
                    4 -> {
                        isNegativeInaccurate = decodeBooleanElement(descriptor, 4)
                        seenMask = seenMask or 0x10
                    }
                    5 -> {
                        isNegativeInstructionFollowing = decodeBooleanElement(descriptor, 5)
                        seenMask = seenMask or 0x20
                    }
                    6 -> {
                        isNegativeVague = decodeBooleanElement(descriptor, 6)
                        seenMask = seenMask or 0x40
                    }
                    7 -> {
                        isPositiveFeedback = decodeBooleanElement(descriptor, 7)
                        seenMask = seenMask or 0x80
                    }
                    8 -> {
                        comments = decodeStringElement(descriptor, 8)
                        seenMask = seenMask or 0x100
                    }
                    DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // Every element is required
            if (seenMask != 0x1ff) {
                // If only comments was absent, seenMask is 0xff and bit 8 is clear, so the list of
                // missing fields becomes [comments].
                val missingFields = (0 until descriptor.elementsCount)
                    .filter { (seenMask and (1 shl it)) == 0 }
                    .map { descriptor.getElementName(it) }
                throw MissingFieldException(missingFields, descriptor.serialName)
            }

            // The !! assertions cannot fail here, because the mask check proved that each string
            // element was decoded.
            AnalyticsResponseFeedback(
                question = prompt!!,
                answer = generation!!,
                isNegativeFormattingOrStyle = isNegativeFormattingOrStyle,
                isNegativeHarmful = isNegativeHarmful,
                isNegativeInaccurate = isNegativeInaccurate,
                isNegativeInstructionFollowing = isNegativeInstructionFollowing,
                isNegativeVague = isNegativeVague,
                isPositiveFeedback = isPositiveFeedback,
                comments = comments!!
            )
        }
    }
}
