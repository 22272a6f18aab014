/*
 * Pairs an integer kind with an untyped value, and each method casts that value to the one type it
 * needs: a byte array for get, a ProfileInstallReceiver for onInstallResult, a Constructor for
 * construct, and a Parcel for the write methods. Only the methods matching what value holds can be
 * called; the others fail on the cast.
 */
package app.storage

import android.os.Parcel
import android.util.Log
import android.util.SparseArray
import androidx.profileinstaller.ProfileInstallReceiver
import com.google.gson.internal.ObjectConstructor

import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset




open class TaggedHolder : ObjectConstructor<Any> {

    @JvmField
    val kind: Int

    @JvmField
    var value: Any? = null

    constructor(kind: Int, value: Any?) { this.kind = kind; this.value = value }

    /**
     * The flag is ignored, and value stays null.
     */
    constructor(kind: Int, flag: Boolean) { this.kind = kind }

    /**
     * A null value gives an empty string; otherwise the bytes are decoded as UTF-8.
     */
    fun get(): String { val byteArray = value as ByteArray?; return byteArray?.toString(Charset.forName("UTF-8")) ?: "" }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 13 gets a SparseArray with initial capacity 10, kind 16 a LinkedHashSet, and any
        // other kind, such as 0, a LinkedHashMap.
        when (kind) { 13 -> { this.value = SparseArray<Any>(10) }
            16 -> { this.value = LinkedHashSet<Any>() }
            else -> { this.value = LinkedHashMap<Any, Any>() } }
    }

    fun onInstallResult(resultCode: Int, exception: Serializable?) {
        val name = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"; 2 -> "RESULT_ALREADY_INSTALLED"; 3 -> "RESULT_UNSUPPORTED_ART_VERSION"; 4 -> "RESULT_NOT_WRITABLE"; 5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"; 6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"; 7 -> "RESULT_IO_EXCEPTION"; 8 -> "RESULT_PARSE_EXCEPTION"; 10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"; 11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"; else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with the exception attached, and all other codes
        // at debug level; an unlisted code such as 9 logs an empty name.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) { Log.e("ProfileInstaller", name, exception as Throwable?) } else { Log.d("ProfileInstaller", name) }
        (value as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun construct(): Any {
        val constructor = value as Constructor<*>
        // A failure inside the constructor is rethrown with the constructor's own exception as the
        // cause, not the reflection wrapper.
        try { return constructor.newInstance() }
        catch (e: InstantiationException) { throw RuntimeException("Failed to invoke $constructor with no args", e) }
        catch (e: InvocationTargetException) { throw RuntimeException("Failed to invoke $constructor with no args", e.targetException) }
        catch (e: IllegalAccessException) { throw AssertionError(e) }
    }

    // Nothing to do when a drag ends.
    fun onDragDone() {}

    fun logCompressedDiagnostic() { Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED") }

    fun writeByte2(value: Byte) { (this.value as Parcel).writeByte(value) }

    fun writeFloat2(value: Float) { (this.value as Parcel).writeFloat(value) }

}
