package app.attachments

import app.chat.model.AgentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Mime types of one file category with the agents that support it.
 * Serialized as `mime`, `type` and `supportedAssistants`. `supportedAgents`
 * defaults to an empty list and is only written when it is not empty or
 * when defaults are encoded.
 */
@Serializable(with = SupportedFileTypesInfoSerializer::class)
data class SupportedFileTypesInfo(
    val mimes: List<String>,
    val category: String,
    val supportedAgents: List<String> = emptyList(),
) {
    override
    fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupportedFileTypesInfo) return false
        if (mimes != other.mimes) return false
        if (category != other.category) return false
        if (supportedAgents != other.supportedAgents) return false
        return true
    }

    override
    fun hashCode(): Int {
        // Combines the same three fields that equals compares, so equal objects always get equal
        // hashes.
        var result = mimes.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + supportedAgents.hashCode()
        return result
    }

    companion object {
        /**
         * Indexed by element position: 0 for mime, null at 1 because type is encoded as a plain
         * string, and 2 for supportedAssistants. Both methods of the serializer read this array by
         * index, so its positions must stay aligned with the descriptor.
         */
        val serializers: Array<KSerializer<*>?> = arrayOf(ListSerializer(String.serializer()), null, AgentSerializer)
    }
}
