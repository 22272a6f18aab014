/*
 * Records opening the file picker on the file uploads screen as a click event. Its upload data is
 * a single entry that holds only the picker type.
 */
package analytics.events

data class FilePickerOpened(val pickerType: PickerType) : WorkflowAction {
    override suspend fun execute(): EventDTO =
        AnalyticsEventBuilder.buildEventWithDefaults(
            EventCategory.Click,
            eventSource = FilePickerOpenedEvent.fileSelectorOpened,
            screen = AnalyticsScreen.FileUploads,
            fileUploadData =
                listOf(
                    AnalyticsFileUploadData(
                        pickerType = pickerType,
                    ),
                ),
        )
}
