/*
 * Describes a selectable chat model as an immutable, serializable value and keeps a fixed
 * catalogue of instances in the companion object. Each instance carries an identifier, display
 * texts, an image address and three flags. Every catalogue entry leaves the uncensored and
 * user-chat-mode flags at false, and only two entries set the pro-only flag. Equality, hashing and
 * the string form are written by hand over the same eight properties, so any property added to the
 * constructor has to be added to all three methods. ALL_MODELS gathers every constructed instance
 * once, and two alias constants point at an instance already in it.
 */
package app.chat.model

import androidx.compose.runtime.Immutable
import kotlinx.serialization.Serializable

@Serializable
@Immutable
class AIModel(
    val id: String,
    val name: String,
    val company: String,
    val tagline: String,
    val isUncensoredModel: Boolean = false,
    val isAllowedForUserChatModes: Boolean = false,
    val isProOnly: Boolean = false,
    val imageUrl: String = "",
) {

    /**
     * Compares all eight properties one by one and returns at the first difference, so two
     * separately built instances with the same values are equal. The identity check runs first, so
     * an alias constant is equal to its target without any field being compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AIModel) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (company != other.company) return false
        if (tagline != other.tagline) return false
        if (isUncensoredModel != other.isUncensoredModel) return false
        if (isAllowedForUserChatModes != other.isAllowedForUserChatModes) return false
        if (isProOnly != other.isProOnly) return false
        if (imageUrl != other.imageUrl) return false
        return true
    }

    /**
     * Folds the eight property hashes in declaration order with the multiplier 31, using the same
     * properties as equals so equal instances hash alike. On the JVM a Boolean hashes to 1231 for
     * true and 1237 for false. Two instances that differ only in isProOnly therefore differ by 6
     * after that step and by 31 × 6 = 186 at the end, in 32-bit wrapping arithmetic, because only
     * the imageUrl step follows.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + company.hashCode()
        result = 31 * result + tagline.hashCode()
        result = 31 * result + isUncensoredModel.hashCode()
        result = 31 * result + isAllowedForUserChatModes.hashCode()
        result = 31 * result + isProOnly.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    /**
     * Prints every property in declaration order, including the image address, in the same shape a
     * data class would produce.
     */
    override fun toString(): String =
        "AIModel(id=$id, name=$name, company=$company, tagline=$tagline, isUncensoredModel=$isUncensoredModel, isAllowedForUserChatModes=$isAllowedForUserChatModes, isProOnly=$isProOnly, imageUrl=$imageUrl)"

    /**
     * Properties here initialise in textual order when the companion is first touched, so an alias
     * or list must stay below the constants it reads. Moved above them, it would capture null
     * despite its non-null type.
     */
    companion object {

        /**
         * Sets only isProOnly among the flags, explicitly to false, which is also its default.
         * isUncensoredModel and isAllowedForUserChatModes keep their defaults here and in every
         * other entry.
         */
        val GPT_4O: AIModel = AIModel(
            id = "gpt_4o",
            name = "GPT-4o",
            company = "Open AI",
            tagline = "OpenAI's fastest and most advanced model",
            isProOnly = false,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/gpt_4o.png",
        )

        /**
         * Holds the same instance as the constant above, not a copy, so identity and equality with
         * it are both true.
         */
        val GPT_4O_ALIAS: AIModel = GPT_4O

        /**
         * Reads the first alias, which already holds that instance, so all three names refer to
         * one object. This works only because both alias lines sit below the original.
         */
        val GPT_4O_SECOND_ALIAS: AIModel = GPT_4O_ALIAS

        /**
         * One of the two entries with isProOnly set to true; every other entry passes false.
         */
        val OPENAI_O1: AIModel = AIModel(
            id = "openai_o1",
            name = "o1",
            company = "OpenAI",
            tagline = "OpenAI's advanced reasoning model",
            isProOnly = true,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/openai_o1.png",
        )

        val OPENAI_O1_MINI: AIModel = AIModel(
            id = "openai_o1_mini",
            name = "o1 Mini",
            company = "OpenAI",
            tagline = "OpenAI's efficient reasoning model",
            isProOnly = true,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/openai_o1_mini.png",
        )

        val GPT_4O_MINI: AIModel = AIModel(
            id = "gpt_4o_mini",
            name = "GPT-4o mini",
            company = "Open AI",
            tagline = "OpenAI’s most efficient language model",
            isProOnly = false,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/gpt_4o_mini.png",
        )

        val GPT_4: AIModel = AIModel(
            id = "gpt_4",
            name = "GPT-4",
            company = "Open AI",
            tagline = "OpenAI's legacy advanced model",
            isProOnly = false,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/gpt_4.png",
        )

        val GPT_4_TURBO: AIModel = AIModel(
            id = "gpt_4_turbo",
            name = "GPT-4 Turbo",
            company = "Open AI",
            tagline = "OpenAI's legacy high performance model",
            isProOnly = false,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/gpt_4_turbo.png",
        )

        val CLAUDE_2: AIModel = AIModel(
            id = "claude_2",
            name = "Claude 2",
            company = "Anthropic",
            tagline = "Anthropic's legacy model",
            isProOnly = false,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/claude_2.png",
        )

        val CLAUDE_3_OPUS: AIModel = AIModel(
            id = "claude_3_opus",
            name = "Claude 3 Opus",
            company = "Anthropic",
            tagline = "Anthropic's legacy advanced model",
            isProOnly = false,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/claude_3_opus.png",
        )

        val CLAUDE_3_SONNET: AIModel = AIModel(
            id = "claude_3_sonnet",
            name = "Claude 3 Sonnet",
            company = "Anthropic",
            tagline = "Anthropic's legacy efficient model",
            isProOnly = false,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/claude_3_sonnet.png",
        )

        val CLAUDE_3_5_SONNET: AIModel = AIModel(
            id = "claude_3_5_sonnet",
            name = "Claude 3.5 Sonnet",
            company = "Anthropic",
            tagline = "Anthropic's most advanced model",
            isProOnly = false,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/claude_3_5_sonnet.png",
        )

        val CLAUDE_3_HAIKU: AIModel = AIModel(
            id = "claude_3_haiku",
            name = "Claude 3 Haiku",
            company = "Anthropic",
            tagline = "Anthropic's fastest model",
            isProOnly = false,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/claude_3_haiku.png",
        )

        val LLAMA3_1_405B: AIModel = AIModel(
            id = "llama3_1_405b",
            name = "Llama 3.1 405B",
            company = "Meta",
            tagline = "Meta's most advanced model",
            isProOnly = false,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/llama3_1_405b.png",
        )

        val LLAMA3_1_70B: AIModel = AIModel(
            id = "llama3_1_70b",
            name = "Llama 3.1 70B",
            company = "Meta",
            tagline = "Meta's most efficient model",
            isProOnly = false,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/llama3_1_70b.png",
        )

        val LLAMA3: AIModel = AIModel(
            id = "llama3",
            name = "Llama 3",
            company = "Meta",
            tagline = "Meta's legacy model",
            isProOnly = false,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/llama3.png",
        )

        val MISTRAL_LARGE_2: AIModel = AIModel(
            id = "mistral_large_2",
            name = "Mistral Large 2",
            company = "Mistral AI",
            tagline = "Mistral AI's most advanced model",
            isProOnly = false,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/mistral_large_2.png",
        )

        val GEMINI_1_5_FLASH: AIModel = AIModel(
            id = "gemini_1_5_flash",
            name = "Gemini 1.5 Flash",
            company = "Google",
            tagline = "Google's latest and fastest model",
            isProOnly = false,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/gemini_1_5_flash.png",
        )

        val GEMINI_1_5_PRO: AIModel = AIModel(
            id = "gemini_1_5_pro",
            name = "Gemini 1.5 Pro",
            company = "Google",
            tagline = "Google's most advanced model",
            isProOnly = false,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/gemini_1_5_pro.png",
        )

        val GEMINI_PRO: AIModel = AIModel(
            id = "gemini_pro",
            name = "Gemini 1.0 Pro",
            company = "Google",
            tagline = "Google's legacy model",
            isProOnly = false,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/gemini_pro.png",
        )

        val DATABRICKS_DBRX_INSTRUCT: AIModel = AIModel(
            id = "databricks_dbrx_instruct",
            name = "DBRX-Instruct",
            company = "Databricks",
            tagline = "Databricks' latest model",
            isProOnly = false,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/databricks_dbrx_instruct.png",
        )

        val COMMAND_R: AIModel = AIModel(
            id = "command_r",
            name = "Command R",
            company = "Cohere",
            tagline = "Cohere's Command R model",
            isProOnly = false,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/command_r.png",
        )

        val COMMAND_R_PLUS: AIModel = AIModel(
            id = "command_r_plus",
            name = "Command R+",
            company = "Cohere",
            tagline = "Cohere's Command R+ model",
            isProOnly = false,
            imageUrl = "https://cdn.chatapp.example/img/shared/chat-mode-switcher/models/command_r_plus.png",
        )

        /**
         * Lists all 21 instances built above exactly once, in an order that differs from
         * declaration order, and leaves out both alias names, which would only repeat an entry. A
         * new constant does not appear here unless it is added by hand. Declared last, the list
         * sees every constant already initialised.
         */
        val ALL_MODELS: List<AIModel> = listOf(
            OPENAI_O1,
            OPENAI_O1_MINI,
            GPT_4O,
            GPT_4O_MINI,
            GPT_4,
            GPT_4_TURBO,
            CLAUDE_3_5_SONNET,
            CLAUDE_3_OPUS,
            CLAUDE_3_SONNET,
            CLAUDE_3_HAIKU,
            CLAUDE_2,
            LLAMA3_1_405B,
            LLAMA3_1_70B,
            LLAMA3,
            MISTRAL_LARGE_2,
            GEMINI_1_5_FLASH,
            GEMINI_1_5_PRO,
            GEMINI_PRO,
            DATABRICKS_DBRX_INSTRUCT,
            COMMAND_R_PLUS,
            COMMAND_R,
        )

    }

}
