/*
 * Shows a PDF under a header bar and lets the user share or save it from the header's dropdown
 * menu. PDFViewer owns the snackbar state, a coroutine scope and a ChatRepository taken from the
 * DI container, and it passes its share and save launchers to PDFViewerHeader as plain callbacks.
 * Both launchers suspend until the PDF bytes are non-null, then report the outcome through a
 * snackbar drawn over PDFViewerContent. PDFViewerHeaderButton and DropdownMenuOption are the
 * styled building blocks that the header uses.
 */
package com.quavivan.chat.ui.component.pdf

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.content.FileProvider
import colors.primaryTextColor
import com.quavivan.chat.ui.component.agents.headerContentColor
import com.quavivan.chat.ui.component.snackbar.YouSnackbarHost
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.YouSnackbarState
import com.quavivan.chat.ui.utils.rememberYouSnackbarState
import di.diDirect
import dimens.Dimens
import dimens.HeaderDimens
import dimens.Spacing
import files.DirectoryHolder
import files.ImageSharer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.helpers.AppUtils.logError
import app.helpers.AppUtils.logger
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import app.chat.tasks.ActivityProvider
import app.chat.tasks.AppException
import repository.ChatRepository
import resources.Res
import resources.back
import resources.download
import resources.ic_arrow_back
import resources.ic_more
import resources.more_options
import resources.pdf_save_failed
import resources.pdf_saved
import resources.pdf_share_failed
import resources.share
import app.ui.model.YouSnackbarContent

@Composable
fun PDFViewer(
    modifier: Modifier = Modifier,
    title: String,
    pdfBytes: ByteArray?,
    file: DirectoryHolder,
    directory: DirectoryHolder,
    onBack: () -> Unit
) {

    val snackbarState: YouSnackbarState = rememberYouSnackbarState()
    val scope: CoroutineScope = rememberCoroutineScope()
    val system: ChatRepository = remember { diDirect.instance<ChatRepository>() }
    // The callbacks run in coroutines that can outlive the recomposition that started them, so
    // they read the latest pdfBytes through this delegate rather than the captured parameter.
    val currentPdfBytes: ByteArray? by rememberUpdatedState(pdfBytes)

    // Shares the on-disk file from file.file(), not the bytes in memory; the bytes only decide
    // when sharing may start. A snackbar is shown only on failure, since success is marked by the
    // system chooser opening.
    fun launchShare() {
        scope.launch {

            // Suspends until the PDF bytes are available
            val bytes: ByteArray? = currentPdfBytes ?: snapshotFlow { currentPdfBytes }.first { it != null }

            var success = false

            if (bytes != null) {

                // Set before the try so that any exception thrown below, including the
                // AppException for a missing activity, turns it back to false and leads to the
                // failure snackbar.
                success = true

                try {

                    // An activity context is used so that startActivity can launch the chooser;
                    // without a current activity this throws AppException, which the catch below
                    // handles like any other share failure.
                    val context: Context = diDirect.instance<ActivityProvider>().currentActivity()
                        ?: throw AppException()

                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider declared under that name; otherwise getUriForFile throws and
                    // the share is reported as failed.
                    val uri: Uri = FileProvider.getUriForFile(
                        context,
                        "${context.applicationContext.packageName}.provider",
                        file.file()
                    )

                    val intent: Intent = Intent(Intent.ACTION_SEND).apply {

                        type = "application/pdf"

                        putExtra(Intent.EXTRA_STREAM, uri)
                        // Gives the receiving app read access to the content URI; without this
                        // flag the target app cannot open the file.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    }

                    context.startActivity(
                        Intent.createChooser(
                            intent,
                            "Share via"
                        )
                    )

                } catch (e: Exception) {

                    // The error is logged and then swallowed here, so the user sees only the
                    // snackbar.
                    logError(logger(), throwable = e, message = { "Failed to share $file" })

                    success = false

                }

            }

            if (success.not()) {

                snackbarState.showSnackbar(
                    YouSnackbarContent(
                        message = Res.string.pdf_share_failed
                    )
                )

            }

        }
    }

    // Writes the bytes held in memory, not file.file(), through ChatRepository.saveFile, and shows
    // a snackbar on both success and failure.
    fun launchSave() {

        scope.launch {

            // Suspends until the PDF bytes are available
            val bytes: ByteArray? = currentPdfBytes ?: snapshotFlow { currentPdfBytes }.first { it != null }

            // The Boolean returned by saveFile alone decides which message is shown.
            val success: Boolean = if (bytes != null) system.saveFile(
                fileName = ImageSharer(file.path), type = "application/pdf",
                byteArray = bytes
            )
            else false

            val message: StringResource =
                if (success) Res.string.pdf_saved
                else Res.string.pdf_save_failed

            snackbarState.showSnackbar(
                YouSnackbarContent(
                    message = message
                )
            )

        }

    }

    Column(
        modifier = modifier
    ) {

        PDFViewerHeader(
            title = title,
            onBack = onBack,
            onShare = ::launchShare,
            onDownload = ::launchSave
        )

        // The weight makes this Box take all the height left below the header; the content and the
        // snackbar host are stacked inside it, and the host comes second so it is drawn on top of
        // the PDF.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {

            PDFViewerContent(
                modifier = Modifier.fillMaxSize(),
                pdfBytes = pdfBytes,
                pdfStorageDirectory = directory,
                pdfFile = file
            )

            YouSnackbarHost(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.screenPadding, vertical = Spacing.small * 2 + Spacing.large),
                state = snackbarState,
                Alignment.BottomCenter,
                Alignment.BottomCenter
            )

        }

    }

}

/**
 * Lays out a back button, a title that fills the remaining width, and an overflow button that
 * opens a Download/Share menu; the menu's visibility is local state that each option resets after
 * running its callback.
 */
@Composable
fun PDFViewerHeader(
    modifier: Modifier = Modifier,
    title: String,
    onBack: () -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit
) {

    var dropdownVisible by remember { mutableStateOf(value = false) }

    Row(
        modifier = modifier
            .padding(horizontal = HeaderDimens.horizontalPadding, vertical = HeaderDimens.verticalPadding),
        horizontalArrangement = Arrangement.spacedBy(HeaderDimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {

        PDFViewerHeaderButton(
            icon = Res.drawable.ic_arrow_back,
            text = Res.string.back,
            onClick = onBack
        )

        // A weight of 1f lets the title take whatever space the two buttons leave; long titles are
        // cut to one line with an ellipsis.
        Text(
            modifier = Modifier
                .weight(1f),
            text = title,
            color = headerContentColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = theme.type.labelMedium
        )

        // Wrapping the button and the menu in the same Box anchors the DropdownMenu to the
        // overflow button.
        Box {

            PDFViewerHeaderButton(
                icon = Res.drawable.ic_more,
                text = Res.string.more_options,
                onClick = { dropdownVisible = true }
            )

            DropdownMenu(
                expanded = dropdownVisible,
                onDismissRequest = { dropdownVisible = false },
                modifier = Modifier.background(theme.colors.background2, RectangleShape)
            ) {

                // The callback runs before the menu is closed; the save or share itself runs in
                // PDFViewer's coroutine scope, so closing the menu does not cancel it.
                DropdownMenuOption(
                    text = Res.string.download,
                    onClick = {
                        onDownload()
                        dropdownVisible = false
                    }
                )


                DropdownMenuOption(
                    text = Res.string.share,
                    onClick = {
                        onShare()
                        dropdownVisible = false
                    }
                )

            }

        }

    }

}

/**
 * A circular tap target of HeaderDimens.buttonSize with a centred icon; the string resource
 * becomes the icon's content description, so screen readers announce its label.
 */
@Composable
private fun PDFViewerHeaderButton(
    modifier: Modifier = Modifier,
    icon: DrawableResource,
    text: StringResource,
    onClick: () -> Unit
) {

    Box(
        modifier = modifier
            .size(HeaderDimens.buttonSize)
            .clip(CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {

        Icon(
            painter = painterResource(icon),
            contentDescription = stringResource(text),
            modifier = Modifier.size(HeaderDimens.iconSize),
            tint = headerContentColor()
        )

    }

}

/**
 * Wraps a Material3 DropdownMenuItem so that every menu entry uses the same text colour and type
 * style.
 */
@Composable
private fun DropdownMenuOption(
    text: StringResource,
    onClick: () -> Unit
) {

    // The label is resolved during composition and then captured by the text lambda below.
    val label = stringResource(text)

    DropdownMenuItem(
        text = {
            Text(
                text = label,
                color = primaryTextColor(),
                style = theme.type.bodyMedium,
            )
        },
        onClick = onClick
    )
}
