/*
 * Builds a Click event of kind fileSelected on the FileUploads screen, carrying the list of file
 * upload data rather than chat data.
 */
package analytics.events

import java.util.ArrayList

public data class AttachedFiles(val fileUploadData: ArrayList<AnalyticsFileUploadData>) : WorkflowAction {
    override suspend fun execute() = AnalyticsEventBuilder.buildEventWithDefaults(
        EventCategory.Click, FileSelectedEvent.fileSelected, AnalyticsScreen.FileUploads,
        fileUploadData = fileUploadData,
    )
}
