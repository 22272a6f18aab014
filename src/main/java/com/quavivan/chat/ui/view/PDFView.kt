/*
 * Shows a PDF screen for one file. It gets a PdfCache from the DI container and keeps a (file,
 * bytes) pair in Compose state. It reloads that pair through the cache whenever the cached bytes
 * for filename change, then passes it to PDFViewer along with a back-navigation action.
 */
package com.quavivan.chat.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import app.pdf.PdfCache
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.pdf.PDFViewer
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import di.diDirect
import kotlinx.coroutines.withContext
import org.kodein.di.instance

@Composable
fun PDFView(
    modifier: Modifier = Modifier,
    title: String,
    filename: String,
    userFilename: String,
    storageAccountType: String?,
    thumbnailFilename: String,
    thumbnailUserFilename: String,
    thumbnailStorageAccountType: String?,
) {
    val navigator = LocalYouNavigator.current

    val pdfs = remember { diDirect.instance<PdfCache>() }
    // Starts as PdfCache.pdfFile with null bytes, so PDFViewer first renders with no bytes until
    // loadPdf returns.
    val pdfFile = remember {
        mutableStateOf(
            Pair(
                PdfCache.pdfFile, null as ByteArray?
            )
        )
    }
    // Keyed on pdfs and filename, so a new filename cancels the old collector and starts a fresh
    // one.
    LaunchedEffect(pdfs, filename) {
        // Reload the PDF whenever the cached bytes for this file change.
        snapshotFlow {
            // snapshotFlow emits the current value first, so one load happens even if the bytes
            // never change.
            pdfs.bytesByKey[filename]
        }.collect {
            // loadPdf runs on the cache's IO dispatcher, keeping file work off the composition
            // thread.
            pdfFile.value = withContext(pdfs.ioDispatcher) {
                pdfs.loadPdf(
                    filename,
                    userFilename,
                    storageAccountType,
                    thumbnailFilename,
                    thumbnailUserFilename,
                    thumbnailStorageAccountType,
                )
            }
        }
    }

    // Reading pdfFile.value here makes each new load result trigger recomposition.
    return PDFViewer(
        modifier = modifier,
        title = title,
        pdfBytes = pdfFile.value.second,
        file = pdfFile.value.first,
        directory = PdfCache.pdfDir,
        onBack = { navigator.navigate(Navigation.Back) },
    )
}
