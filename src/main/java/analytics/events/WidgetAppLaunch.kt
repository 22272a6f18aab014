/*
 * Builds the widget app-launch event with no chat data; the display mode travels as deeplink data,
 * so compact becomes widget_display_mode:compact.
 */
package analytics.events

data class WidgetAppLaunch(val displayMode: String) : WorkflowAction {
  override suspend fun execute(): EventDTO {
    return AnalyticsEventBuilder.buildEventWithDefaults(
      eventCategory = EventCategory.UserClickInNonApp,
      eventSource = WidgetAppLaunchedEvent.INSTANCE,
      screen = AnalyticsScreen.Widget,
      deeplinkData = "widget_display_mode:$displayMode"
    )
  }
}
