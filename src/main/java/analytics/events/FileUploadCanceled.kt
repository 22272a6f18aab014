package analytics.events

data class FileUploadCanceled(val fileUploadData: ArrayList<AnalyticsFileUploadData>) : AnalyticsEvents {
  /**
   * Logs the cancel as a click on the file uploads screen, carrying every upload entry.
   */
  override suspend fun execute() = AnalyticsEventBuilder.buildEvent<FileUploadCanceledEvent>(
    eventType = EventType.Click,
    component = FileUploadCanceledEvent.fileUploadCancelled,
    screen = EventScreen.FileUploads,
    fileUploadProperties = fileUploadData
  )
}
