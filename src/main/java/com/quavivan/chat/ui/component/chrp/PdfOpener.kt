package com.quavivan.chat.ui.component.chrp

import androidx.compose.runtime.State
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.navigation.YouNavigator
import app.events.ChatActions
import app.chat.model.PDFFile
import app.chat.model.PDFThumbnail
import app.pdf.PdfCache
import repository.ChatRepository
import resources.Res
import resources.pdf_open_failed
import app.ui.model.YouSnackbarContent
import app.ui.model.YouSnackbarRequest

public suspend fun openPdfFile(
    pdfService: PdfCache,
    pdfDoc: PDFFile,
    global: ChatActions,
    system: ChatRepository,
    navigator: YouNavigator,
    pdfThumbnail: State<PDFThumbnail?>
) {
    val thumbnail = pdfThumbnail.value
    // Missing thumbnail names are passed as empty strings. Only the storage account type stays
    // nullable.
    val thumbFilename = thumbnail?.filename ?: ""
    val thumbUserFilename = thumbnail?.userFilename ?: ""
    val thumbStorageAccountType = thumbnail?.storageAccountType

    // Delegate IO to service; service handles dispatcher.
    val fileAndBytes = pdfService.loadPdf(
        filename = pdfDoc.filename,
        userFilename = pdfDoc.userFilename,
        storageAccountType = pdfDoc.storageAccountType,
        thumbnailFilename = thumbFilename,
        thumbnailUserFilename = thumbUserFilename,
        thumbnailStorageAccountType = thumbStorageAccountType
    )

    // A null second element means the bytes could not be loaded. Only the snackbar is shown, and
    // no viewer opens.
    if (fileAndBytes.second == null) {
        global.submitRequest(YouSnackbarRequest(YouSnackbarContent(Res.string.pdf_open_failed)))
    } else if (!system.openFileInDefaultApp(fileAndBytes.first, "application/pdf")) {
        // No external app could open the file: fall back to the in-app viewer.
        val currentThumbnail = pdfThumbnail.value
        // The thumbnail state is read again here, so a value that changed during the load is used.
        // userFilename serves as both title and user filename.
        navigator.navigate(
            Navigation.PDFViewerScreen(
                title = pdfDoc.userFilename,
                filename = pdfDoc.filename,
                userFilename = pdfDoc.userFilename,
                thumbnailFilename = currentThumbnail?.filename ?: "",
                thumbnailUserFilename = currentThumbnail?.userFilename ?: "",
                thumbnailStorageAccountType = currentThumbnail?.storageAccountType,
                storageAccountType = pdfDoc.storageAccountType
            )
        )
    }
}
