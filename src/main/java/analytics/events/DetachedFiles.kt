/*
 * Records the removal of attached files on the file uploads screen as a click event carrying the
 * removed files' data.
 */
package analytics.events

import java.util.ArrayList

data class DetachedFiles(val fileUploadData: ArrayList<AnalyticsFileUploadData>) : WorkflowAction {
    override suspend fun execute(): EventDTO =
        AnalyticsEventBuilder.buildEventWithDefaults(
            EventCategory.Click,
            eventSource = FileRemovedEvent.fileRemoved,
            screen = AnalyticsScreen.FileUploads,
            fileUploadData = fileUploadData,
        )
}
