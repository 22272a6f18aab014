/*
 * Builds a click event with the sign-in source on the file-uploads screen, carrying only the
 * picker type in a one-item upload list.
 */
package analytics.events

data class FileUploadsGated(val pickerType: PickerType) : WorkflowAction {
  override suspend fun execute() = AnalyticsEventBuilder.buildEventWithDefaults(
    eventCategory = EventCategory.Click,
    eventSource = DisplayLoginModalEvent.clickSignIn,
    screen = AnalyticsScreen.FileUploads,
    fileUploadData = listOf(
      AnalyticsFileUploadData(
        pickerType = pickerType
      )
    )
  )
}
