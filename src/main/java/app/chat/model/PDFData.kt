/*
 * Three required fields under snake_case keys; none has a default, so each key must be present to
 * decode.
 */
package app.chat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PDFData (
    @SerialName("pdf_file") val pdfFile: PDFFile,
    @SerialName("pdf_introduction") val pdfIntroduction: String,
    @SerialName("pdf_thumbnail") val pdfThumbnail: PDFThumbnail
)
