package pdf

import app.pdf.PdfCache

/** Deletes the PDFs the chat cached on disk (the pdfs directory and what it holds). */
fun deleteCachedFiles() {
    PdfCache.pdfDir.file().deleteRecursively()
}
