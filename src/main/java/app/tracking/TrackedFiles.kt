package app.tracking

import analytics.events.AnalyticsFileUploadData
import app.attachments.Attachment
import app.attachments.MessageContent

/** The analytics entries of [contents]: extension and size of each attachment, nothing for other content. */
fun toTrackedFiles(contents: List<MessageContent>): ArrayList<AnalyticsFileUploadData> =
    contents.mapTo(ArrayList()) {
        val attachment = it as? Attachment
        AnalyticsFileUploadData(attachment?.extension, attachment?.byteCount)
    }
