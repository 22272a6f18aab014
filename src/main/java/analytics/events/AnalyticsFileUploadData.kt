/*
 * Optional details of an uploaded file: extension, size in bytes and picker type.
 */
package analytics.events

data class AnalyticsFileUploadData(
    val extension: String? = null,
    val fileSizeBytes: Long? = null,
    val pickerType: PickerType? = null
)
