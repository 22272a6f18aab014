/*
 * Each entry holds a lowercase snake_case string in value, and no two entries share one, so the
 * string alone identifies the entry.
 */
package analytics.events

/** The event name sent as EventDTO.eventName. */
enum class EventCategory(val value: String) {
    AppOpen("app_open"),
    Authentication("authentication"),
    Click("click"),
    CloseStepPanel("close_step_panel"),
    CloseWorkflowSteps("close_workflow_steps"),
    OpenWorkflowSteps("open_workflow_steps"),
    RenderOfYDCComponent("render_of_ydc_component"),
    UserClickInApp("user_click_in_app"),
    UserClickInNonApp("user_click_in_non_app"),
    UserSearchInChat("user_search_in_chat"),
    YouProSuccessRedirect("you_pro_success_redirect"),
    /**
     * The capital AB in the name becomes ab in the value: initialize_ab_test.
     */
    InitializeABTest("initialize_ab_test"),
    OpenLink("open_link"),
    OpenStepPanel("open_step_panel");
}
