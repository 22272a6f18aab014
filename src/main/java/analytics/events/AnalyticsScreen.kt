/*
 * Each entry carries a fixed snake_case string in value, so renaming an entry leaves that string
 * unchanged, while editing a value changes what is recorded for that screen.
 */
package analytics.events

/** The screen an event happened on, sent as the event's feature name. */
enum class AnalyticsScreen(val value: String) {
    AIModelSelector("ai_model_selector"),
    CHRPRichCitations("chrp_rich_citations"),
    ChatHistory("chat_history"),
    ChatHistoryDrawer("chat_history_drawer"),
    ChatModeSwitcher("chat_mode_switcher"),
    ClarifyingQuestions("clarifying_questions"),
    FileUploads("file_uploads"),
    GranularTextSelection("granular_text_selection"),
    MessageActions("message_actions"),
    NestedWorkflow("nested_workflow"),
    NewChat("new_chat"),
    Onboarding("onboarding"),
    PlansModal("plans_modal"),
    Settings("settings"),
    SignInModal("sign_in_modal"),
    TopNavigation("top_navigation"),
    Widget("widget"),
    CustomAssistants("custom_assistants"),
    ImageLightbox("image_lightbox"),
    PushPrimer("push_primer"),
    RatingPrompt("rating_prompt"),
    Research("research"),
    Search("search"),
    /**
     * Kept apart from Research by its own value, research10x, so the two screens are never
     * recorded alike.
     */
    Research10x("research10x"),
    FeedbackModal("feedback_modal");
}
