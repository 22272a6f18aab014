package repository

import files.DirectoryHolder
import files.ImageSharer
import app.chat.tasks.InputRequest
import app.chat.tasks.NamedRequest
import app.chat.tasks.Outcome
import app.chat.tasks.Text
import app.named.Named

/**
 * The device services the chat screens use (clipboard, permissions, pickers, files, sharing,
 * custom tabs, device info); AndroidSystemApis implements it.
 */
interface ChatRepository {
    fun copyToClipboard(element: Text)

    suspend fun hostOf(urlAsString: String): String

    fun getCountryCode(): String?

    fun getMemoryInfo(): Pair<Long, Long>

    fun getStorageInfo(): Pair<Long, Long>

    fun getInputLanguage(): String

    fun getVersionCode(): String

    fun getVersionName(): String

    fun isPermissionGranted(permission: InputRequest): Boolean

    fun openCustomTab(url: String)

    /** Opens [file] in the app the device picks for [mimeType]; false when none could open it. */
    fun openFileInDefaultApp(file: DirectoryHolder, mimeType: String): Boolean

    fun openSubscriptionManagement()

    suspend fun pickFiles(mimeTypes: Array<String>, multiple: Boolean): Outcome

    suspend fun pickVisualMedia(type: String, limit: Int): Outcome

    suspend fun requestPermission(permission: InputRequest): Boolean

    suspend fun fetchBytes(url: String): ByteArray?

    suspend fun saveFile(fileName: ImageSharer, type: String, byteArray: ByteArray?): Boolean

    suspend fun saveImage(image: Named, fileName: String, type: String): Boolean

    suspend fun shareImage(image: Named, fileName: String, type: String): Boolean

    fun shareUrl(url: String): Boolean

    fun shouldShowPermissionRationale(permission: InputRequest): Boolean

    suspend fun showConfirmationAlert(req: NamedRequest): Boolean

    suspend fun takePhoto(): Outcome
}
