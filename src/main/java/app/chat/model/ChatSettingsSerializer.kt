/*
 * One serializer class handles several unrelated value kinds, and the constructor index picks
 * which one. Index 0 is agent or model ids, 1 and 2 are two string forms of AgentMode, 3 is
 * ModelInfo, 4 is Instant, 5 is LayoutSettings by ordinal, and any other index is MetricType by
 * lowercase name. The descriptor, deserialize and serialize each branch on the index separately
 * and cast to the type that index expects, so a value must be written and read with the same
 * index. Index 0 fetches an AgentSelectionViewModel from the DI container on every read, so that
 * container must be ready.
 */
package app.chat.model

import app.chat2.AgentSelectionViewModel
import di.diDirect
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.kodein.di.instance
import app.logging.LayoutSettings
import app.logging.MetricType
import util.toEnumName

class ChatSettingsSerializer(private val index: Int) : KSerializer<Any> {
  /**
   * Index 0 has no branch here and takes the "Agent" string descriptor, as does any index above 6.
   * Index 5 is the only INT-kinded one, which matches the encodeInt/decodeInt pair below.
   */
  override val descriptor: SerialDescriptor = when (index) {
    1 -> PrimitiveSerialDescriptor("ChatMode", PrimitiveKind.STRING)
    2 -> PrimitiveSerialDescriptor("ChatMode", PrimitiveKind.STRING)
    3 -> PrimitiveSerialDescriptor("SafeSearch", PrimitiveKind.STRING)
    4 -> PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)
    5 -> PrimitiveSerialDescriptor("LogLevel", PrimitiveKind.INT)
    6 -> PrimitiveSerialDescriptor("MetricType", PrimitiveKind.STRING)
    else -> PrimitiveSerialDescriptor("Agent", PrimitiveKind.STRING)
  }

  override fun deserialize(decoder: Decoder): Any {
    when (index) {
      0 -> {
        // A stored "gpt-4o" is rewritten to "gpt_4o" before lookup, so both spellings resolve to
        // the same entry.
        var id = decoder.decodeString()
        if (id == "gpt-4o") {
          id = "gpt_4o"
        }
        // Both flows' current values are cast unchecked to lists at the moment of decoding, so the
        // result depends on what the view model holds at that time.
        val models = diDirect.instance<AgentSelectionViewModel>().selectedModelFlow.value as List<AgentModel>
        val customAgents = diDirect.instance<AgentSelectionViewModel>().savedAgentsFlow.value as List<CustomAgent>
        // Ids starting with "user_mode_" are matched only against saved custom agents. "smart"
        // maps straight to AgentMode.Smart. Any other id is tried against AgentMode.all and then
        // the selected models. No id ever fails: an id that matches nothing becomes a fresh
        // CustomAgent or AgentModel carrying it, so "foo" gives AgentModel(id = "foo").
        return when {
          // Check for user-mode agent (custom agents)
          id.startsWith("user_mode_") -> {
            customAgents.find { it.id == id } ?: CustomAgent(id = id)
          }
          // Check for special "smart" mode which maps to AgentMode.Smart
          id == "smart" -> AgentMode.Smart
          // Try to find matching AgentMode
          else -> AgentMode.all.find { it.id == id }
            // Fall back to supported models
            ?: models.find { it.id == id }
            // Return default if nothing found
            ?: AgentModel(id = id)
        }
      }

      1 -> {
        // Several wire strings collapse onto one mode, so both "smart" and "default" give Smart.
        // An unknown string throws IllegalStateException via error(). serialize writes modeId, so
        // a round trip needs each mode's modeId to be one of these strings.
        return when (val mode = decoder.decodeString()) {
          "agent" -> AgentMode.Genius
          "research" -> AgentMode.Research
          "research_10x" -> AgentMode.ARI
          "create" -> AgentMode.Create
          "custom" -> AgentMode.Custom
          "smart" -> AgentMode.Smart
          "default" -> AgentMode.Smart
          else -> error("Unknown mode '$mode' found while deserializing Agent.Mode!")
        }
      }

      2 -> {
        // The string must be a key of AgentMode.byValue, and a missing key ends in a
        // NullPointerException from !!. serialize writes AgentMode.value for this index.
        return AgentMode.byValue[decoder.decodeString()]!!
      }

      3 -> {
        // The same map-and-!! lookup as index 2, against ModelInfo.byValue, paired with
        // ModelInfo.value on write.
        return ModelInfo.byValue[decoder.decodeString()]!!
      }

      4 -> {
        // Every space becomes 'T' and "+00:00" becomes "Z", turning the stored space-separated UTC
        // form into the ISO form Instant.parse accepts. serialize applies the reverse swap.
        return Instant.parse(
          decoder.decodeString().replace(' ', 'T').replace("+00:00", "Z")
        )
      }

      5 -> {
        return try {
          // The integer is an ordinal into LayoutSettings.entries. Any exception, such as -1 or
          // entries.size being out of range, is rethrown as a SerializationException that states
          // the valid range.
          LayoutSettings.entries[decoder.decodeInt()]
        } catch (ex: Exception) {
          throw SerializationException("Invalid LogLevel! Level must be in [0,${LayoutSettings.entries.size - 1}].")
        }
      }

      // index = 6
      else -> {
        // The decoded string goes through toEnumName before valueOf. Any name with no matching
        // constant falls back to MetricType.Runtime instead of failing.
        val metricType = toEnumName(decoder.decodeString())
        return try {
          MetricType.valueOf(metricType)
        } catch (ex: IllegalArgumentException) {
          MetricType.Runtime
        }
      }
    }
  }

  override fun serialize(encoder: Encoder, value: Any) {
    when (index) {
      // Any ActionItem is written as its id alone. Reading it back returns a CustomAgent,
      // AgentMode or AgentModel found or built from that id.
      0 -> encoder.encodeString((value as ActionItem).id)
      1 -> encoder.encodeString((value as AgentMode).modeId)
      2 -> encoder.encodeString((value as AgentMode).value)
      3 -> encoder.encodeString((value as ModelInfo).value)
      // This reverses the read-side rewrite: 'T' becomes a space and "Z" becomes "+00:00".
      4 -> encoder.encodeString(
        (value as Instant).toString().replace('T', ' ').replace("Z", "+00:00")
      )

      // Only the ordinal is stored, so reordering LayoutSettings entries changes what
      // already-stored numbers mean.
      5 -> encoder.encodeInt((value as LayoutSettings).ordinal)
      // index == 6
      else -> encoder.encodeString((value as MetricType).name.lowercase())
    }
  }
}
