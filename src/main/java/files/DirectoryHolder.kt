package files

import android.content.Context
import android.net.Uri
import di.diDirect
import java.io.File
import org.kodein.di.instance

/** The app storage a relative [DirectoryHolder] path is resolved against. */
enum class FilesDirectory {
    /** The app's files directory. */
    ROOT,
}

/**
 * A file or directory the app keeps: [path] is absolute when [isAbsolute] is set, otherwise
 * relative to [parentDir].
 */
class DirectoryHolder(val path: String, val parentDir: FilesDirectory, val isAbsolute: Boolean) {
    /** Only app storage is used, which is written as plain files. */
    val isSandboxed: Boolean get() = false

    fun file(): File =
        if (isAbsolute) File(path)
        else File(diDirect.instance<Context>("application").filesDir, path)

    fun externalDir(): Uri = Uri.fromFile(file())

    /** The file's length in bytes, 0 when there is no such file. */
    val size: Long get() = file().length()

    /** Creates the directory and its parents. */
    fun prepare() {
        file().mkdirs()
    }

    /** Deletes the file, so it is written anew. */
    fun reset() {
        file().delete()
    }
}

fun createDirectoryHolder(path: String, parentDir: FilesDirectory): DirectoryHolder =
    DirectoryHolder(path, parentDir, false)
