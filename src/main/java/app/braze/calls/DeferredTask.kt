package app.braze.calls

import android.content.Context
import android.os.Environment
import di.DiHolder
import app.preferences.SerializedPreference
import storage.CacheDirectory
import storage.DirectoryHolder
import storage.FilesDirectory
import storage.PublicDirectory
import com.braze.Braze
import com.braze.models.o_2
import java.io.File
import java.io.Serializable
import org.kodein.type.generic

@Suppress("UNCHECKED_CAST")
class DeferredTask(val payload: Serializable?, val source: Any?, val flag: Boolean, val kind: Int) : Function0<Any?> {

    /**
     * Kind 4 falls to the else branch and yields a deserialization-failure message.
     */
    constructor(source: SerializedPreference, flag: Boolean, message: String) : this(message, source, flag, 4)

    constructor(flag: Boolean, message: String, source: String) : this(message, source, flag, 2)

    override fun invoke(): Any? = when (kind) {
        0 -> Braze.N(payload as String, source as Set<String>, flag)
        1 -> {
            val location = (source as DirectoryHolder).location
            val file = payload as String
            // Without the flag the path is resolved against the directory of the location.
            val pathname: String = if (flag) {
                file
            } else {
                val instance = DiHolder.diDirect
                val context = instance.a(generic<Context>(), "application") as Context

                // As a `when` expression without else, this must cover every location, so a new
                // location needs its own branch here.
                val applicationDirectory = when (location) {
                    FilesDirectory -> context.filesDir
                    CacheDirectory -> context.cacheDir
                    PublicDirectory.Downloads -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    PublicDirectory.Pictures -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                }
                // Example: FilesDirectory with file "a.txt" gives filesDir's absolute path +
                // "/a.txt".
                applicationDirectory.absolutePath + "/" + file
            }
            File(pathname)
        }

        2 -> com.braze.managers.y_2.a(flag, payload as String, source as String)
        3 -> com.braze.models.outgoing.event.a_2.b(payload as Throwable, source as o_2, flag)

        else -> {
            val source = (source as SerializedPreference).key
            // Example: key "k", flag true, payload "v" gives "Failed to deserialize the setting
            // 'k' with value 'v'!".
            val value = if (flag) " with value '${payload as String}'" else ""
            "Failed to deserialize the setting '$source'$value!"
        }
    }
}
