/*
 * Holds supported upload types with value equality over its three properties. Its companion
 * supplies the element serializers that SupportedFileTypesResponseSerializer reads by index.
 */
package app.attachments

import app.chat.model.ActionItem
import app.chat.model.ChatSettingsSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * File types supported for upload, keyed by string, together with the
 * default upload agent and the agents that are not supported.
 */
@Serializable(with = SupportedFileTypesResponseSerializer::class)
data class SupportedFileTypesResponse(
    val defaultUploadAgent: ActionItem,
    val unsupportedAgents: List<String>,
    val fileTypes: Map<String, SupportedFileTypesInfo>,
) {
    /**
     * Equality covers all three properties. Map equality compares entries, so equal fileTypes maps
     * match whatever their order.
     */
    override
    fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupportedFileTypesResponse) return false
        if (defaultUploadAgent != other.defaultUploadAgent) return false
        if (unsupportedAgents != other.unsupportedAgents) return false
        if (fileTypes != other.fileTypes) return false
        return true
    }

    /**
     * Combines the same three properties with the multiplier 31, which keeps hashCode consistent
     * with equals.
     */
    override
    fun hashCode(): Int {
        var result = defaultUploadAgent.hashCode()
        result = 31 * result + unsupportedAgents.hashCode()
        result = 31 * result + fileTypes.hashCode()
        return result
    }

    /**
     * Indices 0, 1 and 2 match the serializer's element order for defaultUploadAgent,
     * unsupportedAgents and fileTypes.
     */
    companion object {
        val serializers: Array<KSerializer<*>?> = arrayOf(
            ChatSettingsSerializer(0),
            ListSerializer(String.serializer()),
            MapSerializer(String.serializer(), SupportedFileTypesInfoSerializer),
        )
    }
}
