package files

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import app.attachments.InMemoryFile
import app.chat.tasks.Success
import app.chat.tasks.Outcome
import di.diDirect
import org.kodein.di.instance

/** A file the user picked or photographed, to be uploaded: [uri] is read when it is attached. */
class NamedRequest(val uri: Uri, val fileName: String, val size: Long) {
    val extension: String get() = fileName.substringAfterLast(".", "")
}

/**
 * Reads the file's bytes through the ContentResolver. [asArtifact] is taken as the callers pass it;
 * the attachment model has no flag for it.
 */
fun NamedRequest.toAttachment(asArtifact: Boolean = false): InMemoryFile {
    val resolver = diDirect.instance<Context>("application").contentResolver
    val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
    // A file Uri (a photo the camera took, a file picked by path) has no type of its own: it is
    // told by the extension, so an image is sent and shown as one.
    val mimeType = resolver.getType(uri) ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
    return InMemoryFile(fileName, bytes, bytes.size.toLong(), mimeType = mimeType)
}

/** Name and size as the ContentResolver reports them for a picked content Uri. */
fun Uri.toNamedRequest(): NamedRequest {
    val resolver = diDirect.instance<Context>("application").contentResolver
    var name = lastPathSegment.orEmpty()
    var size = 0L
    resolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use {
        if (it.moveToFirst()) {
            if (!it.isNull(0)) name = it.getString(0)
            if (!it.isNull(1)) size = it.getLong(1)
        }
    }
    return NamedRequest(this, name, size)
}

/**
 * The picked files of a ChatRepository pick (a list of Uris) or photo (an app file); a Failure,
 * already logged by the picker, gives none.
 */
fun Outcome.toNamedRequests(): List<NamedRequest> = when (val result = (this as? Success<*>)?.result) {
    is ImageSharer -> listOf(result.file().let { NamedRequest(Uri.fromFile(it), it.name, it.length()) })
    is List<*> -> result.filterIsInstance<Uri>().map { it.toNamedRequest() }
    else -> emptyList()
}
