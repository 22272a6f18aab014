package com.quavivan.chat.ui.component.chrp

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.chat.model.PDFFile
import app.pdf.PdfCache

/**
 * Function: loadPdfThumbnail
 *
 * Observes the PDF document state and stores the matching thumbnail bytes in state.
 *
 * @param pdf State containing the current PDF file model
 * @param pdfService The PDF service used to resolve bytes
 * @param pdfThumbnailBytes Mutable state to receive thumbnail byte array
 */

suspend fun loadPdfThumbnail(
    pdf: State<PDFFile?>,
    pdfService: PdfCache,
    pdfThumbnailBytes: MutableState<ByteArray?>,
) {
    // Reading pdf.value inside this block re-runs the lookup when the file changes. snapshotFlow
    // emits only results unequal to the last one, and a ByteArray compares by reference.
    snapshotFlow {
        loadPdfThumbnailBytes(pdf, pdfService)
    }.collect {
        // snapshotFlow never completes, so this suspends until the caller is cancelled. A null
        // file or a missing entry writes null.
        pdfThumbnailBytes.value = it
    }
}

/**
 * Function: loadPdfThumbnailBytes
 *
 * Derived helper: Returns the thumbnail bytes for the given PDF file or null when not available.
 *
 * @param pdf State containing the current PDF file model
 * @param pdfService The PDF service used to resolve bytes
 * @return ByteArray? representing the thumbnail bytes, or null when not present
 */

fun loadPdfThumbnailBytes(
    pdf: State<PDFFile?>,
    pdfService: PdfCache
): ByteArray? = pdf.value?.filename?.let { filename ->
    pdfService.pdfBytesByKey[filename]
}
