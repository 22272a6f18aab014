package analytics.events

data class WidgetVoiceSearchLaunch(
  val displayMode: String,
) : WorkflowAction {
  override suspend fun execute(): AbstractLogger {
    // Uses the same destination format as WidgetAppLaunch, so "small" becomes
    // widget_display_mode:small.
    return AnalyticsEventBuilder.buildEvent(
      eventCategory = EventCategory.UserClickInNonApp,
      eventAction = WidgetVoiceSearchLaunchedEvent,
      eventScreen = AnalyticsScreen.Widget,
      eventDestination = "widget_display_mode:$displayMode"
    )
  }
}
