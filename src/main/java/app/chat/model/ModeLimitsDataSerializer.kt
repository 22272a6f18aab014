/*
 * Converts ModeLimitsData to and from a structure with two required integer keys, used_calls and
 * max_calls. deserialize collects the elements in any order and records each arrival as a bit. It
 * rejects the input unless both bits are set. serialize writes both values in index order with no
 * default checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ModeLimitsDataSerializer : GeneratedSerializer<ModeLimitsData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.ModeLimitsData", this, 2).apply {
        addElement("used_calls", isOptional = false)
        addElement("max_calls", isOptional = false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())
    override fun deserialize(decoder: Decoder): ModeLimitsData {
        val desc = descriptor
        val readBeginStruct = decoder.beginStructure(desc)
        // Bit 1 marks used_calls and bit 2 marks max_calls, so together they give 3.
        var seen = 0
        // These zeros never reach the result, because a missing key makes the check below throw.
        var intVal = 0
        var intVal2 = 0
        var loop = true
        while (loop) {
            // An index of -1 ends the loop, and any index other than 0 or 1 throws
            // UnknownFieldException.
            val index = readBeginStruct.decodeElementIndex(desc)
            when (index) {
                -1 -> loop = false
                0 -> {
                    intVal = readBeginStruct.decodeIntElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    intVal2 = readBeginStruct.decodeIntElement(desc, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        readBeginStruct.endStructure(desc)
        // Both fields are required
        if (3 != (seen and 3)) {
            // Example: input with only max_calls gives seen 2, and 2 and 3 is 2, not 3, so
            // used_calls is reported missing.
            throwMissingFieldException(seen, 3, desc)
        }
        // Values are passed in element order, used_calls first and max_calls second, matching what
        // serialize writes at indexes 0 and 1.
        return ModeLimitsData(intVal, intVal2)
    }
    override fun serialize(encoder: Encoder, value: ModeLimitsData) {
        val desc = descriptor
        encoder.beginStructure(desc).apply {
            // Both counts are written on every call, so encoded output always has both keys.
            encodeIntElement(desc, 0, value.usedCalls)
            encodeIntElement(desc, 1, value.maxCalls)
            endStructure(desc)
        }
    }
}
