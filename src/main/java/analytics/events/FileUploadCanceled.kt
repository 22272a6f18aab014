/*
 * Reports canceled file uploads as a click event on the file-uploads screen, passing the caller's
 * upload data list to the event builder.
 */
package analytics.events

data class FileUploadCanceled(val fileUploadData: ArrayList<AnalyticsFileUploadData>) : WorkflowAction {
  override suspend fun execute() = AnalyticsEventBuilder.buildEventWithDefaults(
    eventCategory = EventCategory.Click,
    eventSource = FileUploadCanceledEvent.fileUploadCancelled,
    screen = AnalyticsScreen.FileUploads,
    fileUploadData = fileUploadData
  )
}
