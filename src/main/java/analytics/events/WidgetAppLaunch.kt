package analytics.events

data class WidgetAppLaunch(val displayMode: String) : WorkflowAction {
  override suspend fun execute(): AbstractLogger {
    // The display mode goes in the destination, so "small" is logged as widget_display_mode:small.
    return AnalyticsEventBuilder.buildEvent(
      eventCategory = EventCategory.UserClickInNonApp,
      eventAction = WidgetAppLaunchedEvent,
      eventScreen = AnalyticsScreen.Widget,
      eventDestination = "widget_display_mode:$displayMode"
    )
  }
}
