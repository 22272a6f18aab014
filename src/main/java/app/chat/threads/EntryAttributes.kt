/*
 * A serializable attribute record for one thread entry, with equality, hashing and a string form
 * that all use the same eight properties. The EncodeDefault NEVER fields are left out of the
 * output when they still hold their null default. lastUpdated is written under "date_updated", can
 * also be read as "dateUpdated", and passes through the delegating serializer at the bottom of the
 * file.
 */
package app.chat.threads

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import app.chat.model.ChatSettingsSerializer
import kotlinx.serialization.KSerializer

/**
 * starred is the only constructor parameter without a default, so it is the only property that
 * input must supply; a missing lastUpdated becomes the time of decoding.
 */
@Serializable
@SerialName("com.quavivan.chat.data.model.threads.ThreadItem.Entry.Attributes")
class EntryAttributes(
    @SerialName("_id") val id: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @SerialName("user_id") val userId: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val title: String? = null,
    val starred: Boolean,
    @JsonNames("date_updated", "dateUpdated")
    @SerialName("date_updated")
    @Serializable(DateUpdatedSerializer::class)
    val lastUpdated: Instant =
        Clock.System.now(),
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val published: Boolean? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @SerialName("current_chat_node") val currentChatNode: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @SerialName("chat_id") val chatId: String? = null
) {
    /**
     * All eight properties must match, so two instances built without an explicit lastUpdated are
     * equal only if both captured the same Instant.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryAttributes) return false
        if (id != other.id) return false
        if (userId != other.userId) return false
        if (title != other.title) return false
        if (starred != other.starred) return false
        if (lastUpdated != other.lastUpdated) return false
        if (published != other.published) return false
        if (currentChatNode != other.currentChatNode) return false
        if (chatId != other.chatId) return false

        return true
    }

    /**
     * Uses the same eight properties as equals, in declaration order, with null counted as 0 and
     * each step multiplying the running value by 31, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + starred.hashCode()
        result = 31 * result + lastUpdated.hashCode()
        result = 31 * result + (published?.hashCode() ?: 0)
        result = 31 * result + (currentChatNode?.hashCode() ?: 0)
        result = 31 * result + (chatId?.hashCode() ?: 0)
        return result
    }

    /**
     * The label is "Attributes" rather than the class name, so log output looks the same as
     * QuestionAndAnswerAttributes.toString apart from the fields.
     */
    override fun toString(): String =
        "Attributes(" +
                "id=$id, " +
                "userId=$userId, " +
                "title=$title, " +
                "starred=$starred, " +
                "lastUpdated=$lastUpdated, " +
                "published=$published, " +
                "currentChatNode=$currentChatNode, " +
                "chatId=$chatId" +
                ")"
}

/** ChatSettingsSerializer index 4 reads and writes the Instant. */
@Suppress("UNCHECKED_CAST")
private object DateUpdatedSerializer : KSerializer<Instant> by (ChatSettingsSerializer(4) as KSerializer<Instant>)
