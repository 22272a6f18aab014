/*
 * Describes one selectable chat model as an ActionItem, built either from an AIModel entry or from
 * a bare id with fixed placeholder text. The companion builds shared instances from AIModel
 * constants. Equality looks only at mode and model, so copies of the same model with different
 * labels compare equal.
 */
package app.chat.model

import app.compose.chatWith
import app.util.ActionMapper
import kotlinx.serialization.Serializable

@Serializable
class AgentModel(
    val mode: String = "custom",
    override val id: String,
    val displayName: String,
    override val description: String,
    val queryBarPlaceholder: String,
    val isPro: Boolean = true,
    val isProOnly: Boolean,
    val imageUrl: String,
    val isUncensored: Boolean,
    val isAllowedForCustomAgents: Boolean,
    val company: String,
    val model: String
) : ActionItem {
    companion object {
        val defaultModel = AgentModel(AIModel.GPT_4O_ALIAS)
        val secondModel = AgentModel(AIModel.GPT_4O_SECOND_ALIAS)
        /**
         * A mutable list holding one AgentModel per ALL_MODELS entry, in the same order.
         */
        val allModels = ArrayList(AIModel.ALL_MODELS.map { AgentModel(it) })
    }

    /**
     * Copies the display fields from the AIModel and sets model to the same value as id, so
     * equality reduces to mode plus the AIModel id.
     */
    constructor(model: AIModel) : this(
        mode = "custom",
        id = model.id,
        displayName = model.name,
        description = model.tagline,
        queryBarPlaceholder = chatWith("Chat with ", model.name),
        isPro = true,
        isProOnly = model.isProOnly,
        imageUrl = model.imageUrl,
        isUncensored = model.isUncensoredModel,
        isAllowedForCustomAgents = model.isAllowedForUserChatModes,
        company = model.company,
        model = model.id
    )

    /**
     * Used for an id with no AIModel entry: imageUrl and company are empty, both flags are false
     * and the description is fixed.
     */
    constructor(id: String, displayName: String = "Acme.example") : this(
        mode = "custom",
        id = id,
        displayName = displayName,
        description = "Third-party models enhanced with Acme.example AI.",
        queryBarPlaceholder = chatWith("Chat with ", displayName),
        isPro = true,
        isProOnly = false,
        imageUrl = "",
        isUncensored = false,
        isAllowedForCustomAgents = false,
        company = "",
        model = id
    )

    override fun title(): String = displayName

    override fun subtitle(): String = imageUrl

    override fun link(): String = mode

    override fun action(): Pair<AgentMode?, String?> = ActionMapper.toPair(this)

    override fun isActive() = isPro

    /**
     * Example: two instances with mode custom and model x are equal even if displayName or isPro
     * differ. hashCode uses the same two fields so it stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AgentModel) return false
        return mode == other.mode && model == other.model
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + model.hashCode()
        return result
    }

    override fun toString() = ("Model("
        + "id=$id, mode=$mode, model=$model, displayName=$displayName, company=$company, "
        + "description=$description, queryBarPlaceholder=$queryBarPlaceholder, "
        + "isPro=$isPro, isProOnly=$isProOnly, isUncensored=$isUncensored, "
        + "isAllowedForCustomAgents=$isAllowedForCustomAgents, "
        + "imageUrl=$imageUrl)"
        )
}
