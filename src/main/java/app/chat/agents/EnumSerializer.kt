/*
 * Serializes AgentVisibility (kind 0) and SearchDepth (kind 1) as strings, mapping unknown or
 * unreadable input to a fallback constant instead of failing.
 */
package app.chat.agents

import util.toEnumName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class EnumSerializer(val kind: Int) : KSerializer<Any> {
    override val descriptor: SerialDescriptor = when (kind) {
        1 -> PrimitiveSerialDescriptor("SearchDepth", PrimitiveKind.STRING).nullable
        else -> PrimitiveSerialDescriptor("AgentVisibility", PrimitiveKind.STRING).nullable
    }

    override fun deserialize(decoder: Decoder): Any = when (kind) {
        0 -> try {
            // The decoded string passes through toEnumName before it is matched against constant
            // names; no match, or any exception, yields Public.
            val sanitizedName = toEnumName(decoder.decodeString())
            AgentVisibility.values().find { it.name == sanitizedName } ?: AgentVisibility.Public
        } catch (e: Exception) {
            AgentVisibility.Public
        }
        else -> try {
            val name = decoder.decodeString()
            // SearchDepth is looked up by its string value in byName, falling back to Automatic on
            // a miss or an exception.
            SearchDepth.byName[name] ?: SearchDepth.Automatic
        } catch (e: Exception) {
            SearchDepth.Automatic
        }
    }

    override fun serialize(encoder: Encoder, value: Any) {
        when (kind) {
            // Visibility is written as its lowercased constant name.
            0 -> encoder.encodeString((value as AgentVisibility).name.lowercase())
            else -> {
                val name = (value as SearchDepth).value
                // A SearchDepth whose value is null is written as null, which the nullable
                // descriptor allows.
                if (name != null) {
                    encoder.encodeString(name)
                } else {
                    encoder.encodeNull()
                }
            }
        }
    }
}
