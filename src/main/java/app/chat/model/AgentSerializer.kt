/*
 * Converts an ActionItem to and from a structure that holds a type string and three nullable
 * slots, one each for AgentMode, AgentModel and CustomAgent. serialize picks the slot from the
 * runtime type of the value and writes the matching type string at index 0. deserialize stores
 * each element in the order the decoder reports it, and after the loop returns the slot whose name
 * matches the type string. An exception thrown inside the element loop is logged, and the choice
 * is then made from whatever had been read before it.
 */
package app.chat.model

import app.http.util.HttpUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object AgentSerializer : KSerializer<ActionItem> {
    override fun serialize(encoder: Encoder, value: ActionItem) {
        // Writes the type name, then only the slot matching the concrete agent type; the others stay null
        encoder.encodeStructure(descriptor) {
            when (value) {
                is AgentMode -> {
                    encodeStringElement(descriptor, 0, "Mode")
                    encodeNullableSerializableElement(descriptor, 1, AgentMode.serializer(), value)
                    encodeNullableSerializableElement(descriptor, 2, AgentModel.serializer(), null)
                    encodeNullableSerializableElement(descriptor, 3, CustomAgent.serializer(), null)
                }

                is AgentModel -> {
                    encodeStringElement(descriptor, 0, "Model")
                    encodeNullableSerializableElement(descriptor, 1, AgentMode.serializer(), null)
                    encodeNullableSerializableElement(descriptor, 2, AgentModel.serializer(), value)
                    encodeNullableSerializableElement(descriptor, 3, CustomAgent.serializer(), null)
                }

                is CustomAgent -> {
                    encodeStringElement(descriptor, 0, "CustomAgent")
                    encodeNullableSerializableElement(descriptor, 1, AgentMode.serializer(), null)
                    encodeNullableSerializableElement(descriptor, 2, AgentModel.serializer(), null)
                    encodeNullableSerializableElement(descriptor, 3, CustomAgent.serializer(), value)
                }
            }
        }
    }

    /**
     * The order of these elements fixes the indices 0 to 3 that serialize and deserialize both
     * use, so reordering them changes the mapping. The slot names are the same strings that are
     * written as the type.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("Agent") {
            element<String>("type")
            element("Mode", AgentMode.serializer().descriptor)
            element("Model", AgentModel.serializer().descriptor)
            element("CustomAgent", CustomAgent.serializer().descriptor)
        }

    override fun deserialize(decoder: Decoder): ActionItem {
        return decoder.decodeStructure(descriptor) {
            var serializedType: String? = null
            var mode: AgentMode? = null
            var model: AgentModel? = null
            var customAgent: CustomAgent? = null
            try {
                while (true) {
                    // Elements can arrive in any order, so each is kept in its own local and the
                    // decision waits until DECODE_DONE.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            serializedType = decodeStringElement(descriptor, 0)
                        }

                        1 -> {
                            // Null is passed as the previous value, so a repeated Mode element is
                            // decoded fresh and replaces the earlier one.
                            mode = decodeNullableSerializableElement(descriptor, 1, AgentMode.serializer(), null)
                        }

                        2 -> {
                            model = decodeNullableSerializableElement(descriptor, 2, AgentModel.serializer(), null)
                        }

                        3 -> {
                            customAgent = decodeNullableSerializableElement(descriptor, 3, CustomAgent.serializer(), null)
                        }

                        DECODE_DONE -> break
                        else -> throw IllegalStateException("Unexpected index while decoding Agent: $index")
                    }
                }
            } catch (e: Exception) {
                HttpUtils.logger.e(e) { "Failed to deserialize Agent" }
            }
            when {
                serializedType == "Mode" && mode != null -> mode
                serializedType == "Model" && model != null -> model
                serializedType == "CustomAgent" && customAgent != null -> customAgent
                else -> error("Serialized Agent type was '$serializedType' but the '$serializedType' it was missing during deserialization!")
            }
        }
    }
}
