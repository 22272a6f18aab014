/*
 * Holds one agent as received from the service and turns it into the CustomAgent domain model.
 * Decoding goes through kotlinx.serialization, with custom serializers for the model and the two
 * timestamps. Only id and permissions have no default, so input without either fails to decode,
 * while every other field falls back to null or a fixed value. toModel then replaces the remaining
 * nulls with fixed values or the current time.
 */
package app.chat.agents

import app.chat.model.AgentModel
import app.chat.model.AgentModelSerializer
import app.chat.model.CustomAgent
import app.chat.model.InstantSerializer
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CustomAgentResponse(
    public val id: String,
    public val creator: String? = null,
    public val name: String? = null,
    public val description: String? = null,
    @Serializable(with = AgentModelSerializer::class)
    public val model: AgentModel = AgentModel.defaultModel,
    public val instructions: String? = null,
    public val hasWebAccess: Boolean? = null,
    public val hasPersonalization: Boolean? = null,
    @Serializable(with = InstantSerializer::class)
    public val createdAt: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    public val editedAt: Instant? = null,
    public val imageUrl: String? = null,
    public val visibility: AgentVisibility = AgentVisibility.Private,
    public val advancedReasoningEnabled: String? = null,
    public val includeFollowUps: Boolean? = null,
    public val hideInstructions: Boolean? = null,
    public val chatTurnCount: Int? = null,
    public val conversationCount: Int? = null,
    public val shareCount: Int? = null,
    public val searchAdditionalSources: Boolean? = null,
    public val searchDepth: SearchDepth = SearchDepth.Automatic,
    public val isUserOwned: Boolean? = null,
    public val permissions: AgentPermissions
)
{
    /**
     * Holds one slot for each of the 22 constructor properties, in declaration order (id is 0,
     * permissions is 21); slots for properties that need no custom or enum serializer stay null.
     */
    public companion object {
        /** Serializers of elements 4 (model), 8 and 9 (dates), 11 (visibility) and 19 (searchDepth). */
        public val serializers: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(22).also {
            it[4] = AgentModelSerializer
            it[8] = InstantSerializer
            it[9] = InstantSerializer
            it[11] = AgentVisibility.serializer()
            it[19] = SearchDepth.serializer()
        }
    }

    /** Maps the response to the domain model, filling in defaults for missing values. */
    public fun toModel(): CustomAgent
    {
        // Each null Boolean becomes true, each null count becomes 0, and a null name or
        // description becomes an empty string. Clock.System.now() is read separately for createdAt
        // and editedAt, so two missing timestamps can differ slightly. For example, a response
        // with only id and permissions maps to name "", hasWebAccess true and shareCount 0, while
        // creator, instructions, imageUrl and advancedReasoningEnabled stay null.
        return CustomAgent(
                id = id,
                creator = creator,
                name = (name ?: ""),
                description = (description ?: ""),
                instructions = instructions,
                model = model,
                hasWebAccess = (hasWebAccess ?: true),
                hasPersonalization = (hasPersonalization ?: true),
                createdAt = (createdAt ?: Clock.System.now()),
                editedAt = (editedAt ?: Clock.System.now()),
                imageUrl = imageUrl,
                visibility = visibility,
                hideInstructions = (hideInstructions ?: true),
                chatTurnCount = (chatTurnCount ?: 0),
                conversationCount = (conversationCount ?: 0),
                shareCount = (shareCount ?: 0),
                advancedReasoningEnabled = advancedReasoningEnabled,
                includeFollowUps = (includeFollowUps ?: true),
                searchAdditionalSources = (searchAdditionalSources ?: true),
                searchDepth = searchDepth,
                isUserOwned = (isUserOwned ?: true),
                permissions = permissions)
    }
}
