package files

import android.content.Context
import di.diDirect
import java.io.File
import java.util.UUID
import org.kodein.di.instance

/** A file the app keeps, named by its path under the app's files directory. */
class ImageSharer(val path: String) {
    val fileName: String get() = path.substringAfterLast('/')

    fun file(): File = File(diDirect.instance<Context>("application").filesDir, path)

    fun createDirectories() {
        file().mkdirs()
    }

    /** The file's content, or null when there is no such file. */
    fun bytes(): ByteArray? = file().takeIf { it.isFile }?.readBytes()
}

fun String.toFilePath(): ImageSharer = ImageSharer(this)

fun randomUUIDString(): String = UUID.randomUUID().toString()
