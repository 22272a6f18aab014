/*
 * Describes a custom chat agent as a serializable record that needs only an id, and exposes it as
 * an ActionItem so agents can be listed and acted on. The ActionItem methods read five body
 * properties, which are copied from name and id or set to true when an instance is built. The
 * companion holds an index-keyed array of serializers for the visibility and searchDepth elements.
 * When the companion is initialized, it builds a list of sample agents that rely on the
 * constructor defaults.
 */
package app.chat.model

import app.bridge.FragmentEffectUtils
import app.chat.agents.AgentPermissions
import app.chat.agents.AgentVisibility
import app.chat.agents.SearchDepth
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Only id is required. createdAt and editedAt each call Clock.System.now() separately when left
 * out, so they take construction time and may differ by the moment between the two calls.
 * hasWebAccess, hasPersonalization, hideInstructions and searchAdditionalSources default to true,
 * and the three counters default to 0.
 */
@Serializable
data class CustomAgent(
    override val id: String,
    val creator: String? = null,
    val name: String = "",
    override val description: String = "",
    val instructions: String? = null,
    val model: AgentModel = AgentModel.defaultModel,
    val hasWebAccess: Boolean = true,
    val hasPersonalization: Boolean = true,
    val createdAt: Instant = Clock.System.now(),
    val editedAt: Instant = Clock.System.now(),
    val imageUrl: String? = null,
    val visibility: AgentVisibility = AgentVisibility.Private,
    val hideInstructions: Boolean = true,
    val chatTurnCount: Int = 0,
    val conversationCount: Int = 0,
    val shareCount: Int = 0,
    val advancedReasoningEnabled: String? = null,
    val includeFollowUps: Boolean = false,
    val searchAdditionalSources: Boolean = true,
    val searchDepth: SearchDepth = SearchDepth.Automatic,
    val isUserOwned: Boolean = true,
    val permissions: AgentPermissions = AgentPermissions(),
) : ActionItem {
    /**
     * Because title and the four properties after it are declared in the body, they are left out
     * of the data class equals, hashCode, toString, componentN functions and copy parameters. copy
     * still recomputes them from the new name and id, because the initializers run for every new
     * instance.
     */
    val title: String = name
    val selectable: Boolean = true
    val visibleInList: Boolean = true
    val key: String = id
    /**
     * Built from name at construction, so name "Ghostwriter" gives "Chat with Ghostwriter Agent".
     */
    val chatLabel: String = "Chat with $name Agent"

    /**
     * Hands the whole agent to FragmentEffectUtils.actionFor, so what happens when the item is
     * chosen is decided there, not in this class.
     */
    override fun action() = FragmentEffectUtils.actionFor(this)

    /**
     * Reports the selectable property, which is initialized to true, rather than state such as
     * visibility or permissions.
     */
    override fun isActive() = selectable

    /**
     * Returns title, which holds name as it was when the instance was built.
     */
    override fun title() = title

    /**
     * The subtitle slot carries the image URL rather than a text line, and it is null when no
     * imageUrl was given.
     */
    override fun subtitle() = imageUrl

    /**
     * The link is key, which holds id, so two agents with the same id yield the same link.
     */
    override fun link() = key

    companion object {
        /** Serializers of elements 11 (visibility) and 19 (searchDepth), by element index. */
        val typeSerializers: Array<kotlinx.serialization.KSerializer<*>?> = arrayOfNulls<kotlinx.serialization.KSerializer<*>>(27).also {
            it[11] = AgentVisibility.serializer()
            it[19] = SearchDepth.serializer()
        }

        /**
         * Runs once, when the companion object is initialized. Each sample agent below sets only
         * id, creator, name, description and imageUrl, and takes every other field from the
         * constructor defaults, including the timestamps and AgentModel.defaultModel.
         */
        init {
            listOf(

                CustomAgent(
                    id = "user_mode_8d28d616-95b1-4f48-8e43-5cde8c540f8f",
                    creator = "Example Co",
                    name = "SEO Content Crafter",
                    description = "What keyword are you trying to optimize?",
                    imageUrl = "https://cdn.example/img/shared/chat-mode-switcher/ydc-cas/search-check.svg",
                ),
                CustomAgent(
                    id = "user_mode_6e7db2b6-0bc0-4159-a893-e8c045adad53",
                    creator = "Example Co",
                    name = "Brand Voice",
                    description = "Write content aligned to your brand voice",
                    imageUrl = "https://cdn.example/img/shared/chat-mode-switcher/ydc-cas/mic-vocal.svg",
                ),
                CustomAgent(
                    id = "user_mode_b697d750-ed7a-40e1-b450-69ea2636b74d",
                    creator = "Example Co",
                    name = "Ghostwriter",
                    description = "Elevate your writing",
                    imageUrl = "https://cdn.example/img/shared/chat-mode-switcher/ydc-cas/notebook-pen.svg",
                ),
                CustomAgent(
                    id = "user_mode_b8f922ac-279e-4d84-8ce5-6f1017227c73",
                    creator = "Example Co",
                    name = "Sales Emailer",
                    description = "Gather key information about a company",
                    imageUrl = "https://cdn.example/img/shared/chat-mode-switcher/ydc-cas/mail-open.svg",
                ),
                CustomAgent(
                    id = "user_mode_4dbc757f-f04b-4ff1-a12c-4e1575d08fb4",
                    creator = "Example Co",
                    name = "Company Profiler",
                    description = "Key information about a company",
                    imageUrl = "https://cdn.example/img/shared/chat-mode-switcher/ydc-cas/building-2.svg",
                ),
                CustomAgent(
                    id = "user_mode_af736c43-d408-4b9b-b637-f8ad8573a004",
                    creator = "Example Co",
                    name = "Meeting Summarizer",
                    description = "Organize and structure your meeting notes",
                    imageUrl = "https://cdn.example/img/shared/chat-mode-switcher/ydc-cas/notepad-text.svg",
                ),
                CustomAgent(
                    id = "user_mode_ec5707cb-e2f2-4c1d-a591-d4ea075ac94d",
                    creator = "Example Co",
                    name = "LLM Answer Comparer",
                    description = "Analyze and compare LLM responses",
                    imageUrl = "https://cdn.example/img/shared/chat-mode-switcher/ydc-cas/git-compare-arrows.svg",
                ),
                CustomAgent(
                    id = "user_mode_9dc711ce-11c4-41c9-ad47-5faddca13ff1",
                    creator = "Example Co",
                    name = "Unit Test Creator",
                    description = "Create Python unit tests for functions and components",
                    imageUrl = "https://cdn.example/img/shared/chat-mode-switcher/ydc-cas/flask-conical.svg",
                ),
                CustomAgent(
                    id = "user_mode_2fe94a36-f5b8-484a-984a-eab51f60d4f7",
                    creator = "Example Co",
                    name = "Research Paper Pro",
                    description = "Upload and summarize a research paper",
                    imageUrl = "https://cdn.example/img/shared/chat-mode-switcher/ydc-cas/arrow-up-down.svg",
                ),
                CustomAgent(
                    id = "user_mode_e11cc081-1d6d-4ca1-a7ca-c7e6b1c021be",
                    creator = "Example Co",
                    name = "Product Namer",
                    description = "Brainstorm product names",
                    imageUrl = "https://cdn.example/img/shared/chat-mode-switcher/ydc-cas/folder-pen.svg",
                ),
                CustomAgent(
                    id = "user_mode_e2313691-079d-4b2f-ab3f-0c7b75a7c791",
                    creator = "Example Co",
                    name = "Product Strategist",
                    description = "Create a comprehensive product strategy",
                    imageUrl = "https://cdn.example/img/shared/chat-mode-switcher/ydc-cas/lightbulb.svg",
                ),
                CustomAgent(
                    id = "user_mode_fc5a1ccc-24c4-47e7-bd7e-d50d3cb968d5",
                    creator = "Example Co",
                    name = "Agent Prompt Pro",
                    description = "Generate effective Custom Agent prompts",
                    imageUrl = "https://cdn.example/img/shared/chat-mode-switcher/ydc-cas/letter-text.svg",
                ),
                CustomAgent(
                    id = "user_mode_ad977f64-370f-490a-8c27-b76fc33bf75b",
                    creator = "Example Co",
                    name = "SQL Generator",
                    description = "Write SQL from natural language",
                    imageUrl = "https://cdn.example/img/shared/chat-mode-switcher/ydc-cas/file-code.svg",
                ),
                CustomAgent(
                    id = "user_mode_78bed3aa-7d41-4e9c-8442-8ad0e3e5c82c",
                    creator = "Example Co",
                    name = "Python Functions",
                    description = "Create python function code from natural language",
                    imageUrl = "https://cdn.example/img/shared/chat-mode-switcher/ydc-cas/code.svg",
                ),
                CustomAgent(
                    id = "user_mode_0ce080a4-669f-4854-8ea0-7fe3fdca7011",
                    creator = "Example Co",
                    name = "SQL Optimizer",
                    description = "Optimize SQL queries for MSSQL and PostgreSQL",
                    imageUrl = "https://cdn.example/img/shared/chat-mode-switcher/ydc-cas/database.svg",
                ),
                CustomAgent(
                    id = "user_mode_59d94610-5db6-4a16-b219-a9cb25ca5a86",
                    creator = "Example Co",
                    name = "Procurement Helper",
                    description = "What products are you considering between?",
                    imageUrl = "https://cdn.example/img/shared/chat-mode-switcher/ydc-cas/scan-barcode.svg",
                ),
                CustomAgent(
                    id = "user_mode_f0520f7b-0cc7-41aa-801e-91b42014fbed",
                    creator = "Example Co",
                    name = "10-K Reader",
                    description = "Upload and summarize a 10-K",
                    imageUrl = "https://cdn.example/img/shared/chat-mode-switcher/ydc-cas/dollar-sign.svg",
                )
            )
        }
    }
}
