package analytics.events

data class FileUploadsGated(val pickerType: PickerType) : AnalyticsEvents {
  /**
   * Gating is logged as a sign-in click, with one entry holding only the picker type.
   */
  override suspend fun execute() = AnalyticsEventBuilder.buildEvent<DisplayLoginModalEvent>(
    eventType = EventType.Click,
    component = DisplayLoginModalEvent.clickSignIn,
    screen = EventScreen.FileUploads,
    fileUploadProperties = listOf(
      AnalyticsFileUploadData(
        pickerType = pickerType
      )
    )
  )
}
