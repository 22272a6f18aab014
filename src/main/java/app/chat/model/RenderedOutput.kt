/*
 * Optional PDF file, introduction text and thumbnail, encoded by RenderedOutputSerializer rather
 * than a plugin serializer.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable(with = RenderedOutputSerializer::class)
data class RenderedOutput(
    val pdfFile: PDFFile?,
    val pdfIntroduction: String?,
    val pdfThumbnail: PDFThumbnail?
) {
    companion object
}
