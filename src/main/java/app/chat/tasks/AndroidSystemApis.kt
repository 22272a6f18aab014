/*
 * Implements the repository's device-facing operations on Android: clipboard, memory and storage
 * figures, locale and input language, app version, runtime permissions, file and media pickers,
 * the camera, saving to MediaStore, sharing, and opening URLs or files. The class holds no state.
 * Each call looks up the application Context or the current activity through diDirect, so
 * activity-bound calls depend on ActivityProvider having a current activity at that moment.
 * Pickers, permission requests and the camera go through the activity's launcher and suspend until
 * it answers. Failures in the picker, camera, save and share paths are caught, logged through
 * AppUtils, and turned into false or a Failure outcome.
 */
package app.chat.tasks

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Display
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.quavivan.chat.ui.utils.NativeAlertActionStyle
import com.quavivan.chat.ui.utils.NativeAlertResultAction
import com.quavivan.chat.ui.utils.showNativeAlertWithResult
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.getString
import org.kodein.di.instance
import repository.ChatRepository
import files.DirectoryHolder
import files.ImageSharer
import files.randomUUIDString
import files.toFilePath
import app.buildconfig.BuildKonfigEnv
import app.chat.stream.SessionConfig
import io.ktor.http.Url
import app.helpers.AppUtils as LogUtils
import app.logging.ErrorCode
import app.logging.LogTag
import app.named.Named
import di.diDirect
import resources.Res
import resources.cancel
import resources.ok

/**
 * Stateless ChatRepository implementation whose methods resolve their Android dependencies from
 * diDirect on every call rather than caching them.
 */
internal class AndroidSystemApis : ChatRepository {

    override fun copyToClipboard(element: Text) {
        val context = diDirect.instance<Context>(tag = "application")
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text serves both as the clip label and as the clipped content.
        val clip = ClipData.newPlainText(element.text, element.text)
        clipboard.setPrimaryClip(clip)
    }

    override suspend fun hostOf(urlAsString: String): String =
        withContext(Dispatchers.IO) { Url(urlAsString).host }

    /** The bytes at [url], or null when the download fails. */
    override suspend fun fetchBytes(url: String): ByteArray? = DownloadFile(diDirect.instance<SessionConfig>(), url).download()

    override fun getCountryCode(): String? {
        // A blank country, as with a language-only default locale, becomes null rather than an
        // empty string; otherwise the code is upper-cased, so "us" becomes "US".
        val country = Locale.getDefault().country!!
        var countryCode: String? = country
        if (country.isBlank()) {
            countryCode = null
        }
        return countryCode?.uppercase()
    }

    /**
     * Returns (available, total) in bytes, preferring figures parsed from /proc/meminfo and using
     * the fields of the MemoryInfo object created below only when parsing yields -1.
     */
    override fun getMemoryInfo(): Pair<Long, Long> {
        @Suppress("SpellCheckingInspection") val meminfoPath = "/proc/meminfo"
        val meminfo = ActivityManager.MemoryInfo()
        // Available memory is MemFree plus Buffers, Cached and SwapCached. A missing MemFree
        // counts as -1, and a missing component of the other three counts as 0. A missing file or
        // any exception yields -1.
        val linuxAvailableMemory = try {
            val file = File(/* pathname = */ meminfoPath)
            if (file.exists()) {
                val linux = file.readText()
                val free = Pattern.compile("MemFree:\\s*(\\d+)\\s*kB")
                    .matcher(/* input = */ linux).run { if (find()) group(1)?.toLongOrNull() else null } ?: -1L
                val buffers = Pattern.compile("Buffers:\\s*(\\d+)\\s*kB")
                    .matcher(/* input = */ linux).run { if (find()) group(1)?.toLongOrNull() else null } ?: 0L
                val cached = Pattern.compile("Cached:\\s*(\\d+)\\s*kB")
                    .matcher(/* input = */ linux).run { if (find()) group(1)?.toLongOrNull() else null } ?: 0L
                val swapCached = Pattern.compile("SwapCached:\\s*(\\d+)\\s*kB")
                    .matcher(/* input = */ linux).run { if (find()) group(1)?.toLongOrNull() else null } ?: 0L
                (free + buffers + cached + swapCached) * 1000 // We need it in bytes, not in kB.
            } else {
                -1L
            }
        } catch (e: Exception) {
            -1L
        }
        // Only the exact value -1 triggers the fallback; any other sum, even a small one, is used
        // as is.
        val availableMemory = linuxAvailableMemory.takeIf { it != -1L } ?: meminfo.availMem
        val linuxTotalMemory = try {
            val file = File(/* pathname = */ meminfoPath)
            if (file.exists()) {
                val total = file.readText()
                // This pattern needs at least one whitespace character after the colon and exactly
                // one space before "kB". "MemTotal: 3800000 kB" gives 3800000000, while a line
                // that does not match gives -1.
                Pattern.compile("MemTotal:\\s+(\\d+) kB")
                    .matcher(/* input = */ total).run { if (find()) group(1)?.toLongOrNull()?.times(1000) else null } ?: -1L
            } else {
                -1L
            }
        } catch (e: Exception) {
            -1L
        }
        // Falls back to the totalMem field of the same MemoryInfo object when the file gave no
        // usable total.
        val totalMemory = linuxTotalMemory.takeIf { it != -1L } ?: meminfo.totalMem
        return availableMemory to totalMemory
    }

    override fun getStorageInfo(): Pair<Long, Long> {
        // Measures the data partition. availableBytes counts what the app can actually use, which
        // may be less than the partition's free space.
        val statFs = StatFs(Environment.getDataDirectory().absolutePath)
        val availableBytes = statFs.availableBytes
        val totalBytes = statFs.totalBytes
        return availableBytes to totalBytes
    }

    @Suppress("SpellCheckingInspection")
    override fun getInputLanguage(): String {
        val context = diDirect.instance<Context>(tag = "application")
        val imManager = context.getSystemService(InputMethodManager::class.java)
        val currentInputMethodSubtype = imManager?.currentInputMethodSubtype
        if (currentInputMethodSubtype != null) {
            // Prefers the subtype's BCP 47 language tag, then its legacy locale string, and
            // finally the default locale's toString form such as "en_US".
            return currentInputMethodSubtype.languageTag.takeIf { it.isNotEmpty() }
                ?: currentInputMethodSubtype.locale.takeIf { !it.isBlank() }
                ?: Locale.getDefault().toString()
        }
        return Locale.getDefault().toString()
    }

    override fun getVersionCode(): String {
        val context = diDirect.instance<Context>(tag = "application")
        val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        // Removes the first match of "202" followed by one or more zeros from the decimal version
        // code. For example, "2020015" matches "20200" and leaves "15". A code without such a run
        // is returned unchanged.
        return Pattern.compile("2020+").matcher(/* input = */ versionCode).replaceFirst("")
    }

    override fun getVersionName(): String {
        val context = diDirect.instance<Context>(tag = "application")
        val packageManager = context.packageManager
        val info = packageManager.getPackageInfo(context.packageName, 0)
        // A null versionName from the package manager falls back to the build-time value held by
        // BuildKonfigEnv.
        return info.versionName ?: diDirect.instance<BuildKonfigEnv>().versionName
    }

    @Throws(AppException::class)
    override fun isPermissionGranted(permission: InputRequest): Boolean {
        // Needs a current activity and throws AppException without one. A permission that maps to
        // null, such as notifications below API 33, counts as granted.
        val activity = diDirect.instance<ActivityProvider>().currentActivity() ?: throw AppException()
        val permissionString = permission.toPermissionString() ?: return true
        return ContextCompat.checkSelfPermission(activity, permissionString) == PackageManager.PERMISSION_GRANTED
    }

    override fun openCustomTab(url: String) {
        try {
            // With no current activity the tab is silently not opened. Only exceptions from
            // building or starting the intent are logged.
            val tab = CustomTabsIntent.Builder().build()
            val activity = diDirect.instance<ActivityProvider>().currentActivity()
            if (activity != null) {
                tab.intent.setData(/* data = */ Uri.parse(url))
                activity.startActivity(tab.intent, tab.startAnimationBundle)
            }
        } catch (e: Exception) {
            LogUtils.logError(
                LogUtils.logger(),
                baseScope = LogTag.Generic,
                className = "AndroidSystemAPIs",
                methodName = "launchCustomTab",
                throwable = e,
                errorCode = ErrorCode.UnableToLaunchEmbeddedBrowser,
                message = { "Unable to launch custom tab" }
            )
        }
    }

    override fun openFileInDefaultApp(file: DirectoryHolder, mimeType: String): Boolean {
        return try {
            // Returns false without logging when there is no activity. Exceptions from
            // getUriForFile, such as a file outside the provider's configured paths, or from a
            // missing viewer app are logged and also return false.
            val activity = diDirect.instance<ActivityProvider>().currentActivity() ?: return false
            // The same FileProvider authority the PDF viewer shares through.
            val uri = FileProvider.getUriForFile(activity, "${activity.applicationContext.packageName}.provider", file.file())
            // The read grant lets the receiving app open the content URI, which it could not
            // otherwise read.
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(intent)
            true
        } catch (e: Exception) {
            LogUtils.logError(LogUtils.logger(), baseScope = LogTag.Generic, className = "AndroidSystemAPIs", methodName = "openFileInDefaultApp", throwable = e, message = LogMessageLambda(20))
            false
        }
    }

    override fun openSubscriptionManagement() {
        val tag = LogTag.Generic
        try {
            val activity = diDirect.instance<ActivityProvider>().currentActivity()
            if (activity != null) {
                // The parse is wrapped so that a failure still starts a VIEW intent, with
                // Uri.EMPTY as its data.
                val uri = try {
                    Uri.parse("https://play.google.com/store/account/subscriptions")
                } catch (_: Exception) {
                    Uri.EMPTY
                }
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.setData(uri)
                activity.startActivity(intent)
            } else {
                LogUtils.logError(
                    LogUtils.logger(),
                    baseScope = tag,
                    className = "AndroidSystemAPIs",
                    methodName = "openSubscriptionManagement",
                    details = "Unable to get the current Activity for Context!",
                    errorCode = ErrorCode.UnableToOpenSubscriptionManagement,
                    message = { "Unable to open subscription management" }
                )
            }
        } catch (Error: Exception) {
            LogUtils.logError(
                LogUtils.logger(),
                baseScope = tag,
                className = "AndroidSystemAPIs",
                methodName = "openSubscriptionManagement",
                throwable = Error,
                errorCode = ErrorCode.UnableToOpenSubscriptionManagement,
                message = { "Unable to open subscription management" }
            )
        }
    }

    override suspend fun pickFiles(mimeTypes: Array<String>, multiple: Boolean): Outcome {
        val tag = LogTag.Generic
        return try {
            val activity = diDirect.instance<ActivityProvider>().currentActivity() ?: throw AppException()
            // A null result from the launcher is turned into ChatLoadException so that the catch
            // below can report it as an empty selection instead of a failure.
            val uris = (activity.launcher.pickFiles(mimeTypes, multiple) ?: throw ChatLoadException())
            LogUtils.logDebug(LogUtils.logger(), baseScope = tag, methodName = "pickFiles", message = { uris.toString() })
            Success(uris)
        } catch (_: ChatLoadException) {
            // Nothing was picked.
            LogUtils.logDebug(LogUtils.logger(), baseScope = tag, methodName = "pickFiles", message = { "Nothing was picked" })
            // A cancelled picker is therefore a Success with an empty list. Callers must treat an
            // empty list as "nothing chosen", not as an error.
            Success(emptyList<Uri>())
        } catch (e: Exception) {
            LogUtils.logDebug(
                LogUtils.logger(),
                baseScope = tag,
                className = "AndroidSystemAPIs",
                methodName = "pickFiles",
                throwable = e,
                details = ErrorCode.UnableToPickFiles.name,
                message = { "Unable to pick files" }
            )
            // Any other exception, including AppException when no activity exists, becomes a
            // Failure carrying the exception.
            Failure(e)
        }
    }

    override suspend fun pickVisualMedia(type: String, limit: Int): Outcome {
        val tag = LogTag.Generic
        return try {
            val activity = diDirect.instance<ActivityProvider>().currentActivity() ?: throw AppException()
            // Same flow as pickFiles: null means cancelled and ends in Success(empty list), while
            // every other exception ends in Failure.
            val uris = (activity.launcher.pickVisualMedia(activity, type, limit) ?: throw ChatLoadException())
            LogUtils.logDebug(LogUtils.logger(), baseScope = tag, methodName = "pickVisualMedia", message = { uris.toString() })
            Success(uris)
        } catch (_: ChatLoadException) {
            // Nothing was picked.
            LogUtils.logDebug(LogUtils.logger(), baseScope = tag, methodName = "pickVisualMedia", message = { "Nothing was picked" })
            Success(emptyList<Uri>())
        } catch (e: Exception) {
            LogUtils.logError(
                LogUtils.logger(),
                baseScope = tag,
                className = "AndroidSystemAPIs",
                methodName = "pickVisualMedia",
                throwable = e,
                errorCode = ErrorCode.UnableToPickVisualMedia,
                message = { "Unable to pick visual media" }
            )
            Failure(e)
        }
    }

    override suspend fun requestPermission(permission: InputRequest): Boolean {
        val activity = diDirect.instance<ActivityProvider>().currentActivity() ?: throw AppException()
        val permissionString = permission.toPermissionString() ?: return true
        // Asks for a single permission, so only the first result matters. An empty result list is
        // read as denied.
        val permissionList = activity.launcher.requestPermissions(arrayOf(permissionString))
        return permissionList.firstOrNull() ?: false
    }

    private suspend fun saveToDownloads(
        fileName: String,
        type: String,
        byteArray: ByteArray
    ): Boolean {
        return try {
            // Uses the current activity as the Context and throws AppException without one; the
            // catch below turns that into false.
            val context = diDirect.instance<ActivityProvider>().currentActivity() ?: throw AppException()
            val values = ContentValues().apply {
                put(MediaStore.DownloadColumns.DISPLAY_NAME, /* value = */ fileName)
                put(MediaStore.DownloadColumns.MIME_TYPE, /* value = */ type)
                // RELATIVE_PATH exists only from API 29. It places the entry under the public
                // Downloads directory.
                @Suppress("InlinedApi")
                put(MediaStore.MediaColumns.RELATIVE_PATH, /* value = */ Environment.DIRECTORY_DOWNLOADS)
            }
            val resolver = context.contentResolver
            // Inserts into the "external" volume's Files collection. A null row URI means the
            // insert was refused, and that is treated as an error.
            val downloadContentUri = MediaStore.Files.getContentUri(/* volumeName = */ "external")
            val contentUri = resolver.insert(/* url = */ downloadContentUri, /* values = */ values)
                ?: throw AppException("Unable to insert new file into the MediaStore!")
            // use closes the stream even if write or flush throws. A null stream from the resolver
            // becomes an AppException, which ends in false.
            resolver.openOutputStream(/* uri = */ contentUri)?.use {
                it.write(byteArray)
                it.flush()
            } ?: throw AppException("Unable to open output stream to write to MediaStore!")
            true
        } catch (e: Exception) {
            LogUtils.logError(LogUtils.logger(), baseScope = LogTag.Generic, throwable = e, message = { "Unable to save $fileName to Downloads" })
            false
        }
    }

    override suspend fun saveFile(
        fileName: ImageSharer,
        type: String,
        byteArray: ByteArray?
    ): Boolean {
        return try {
            // Explicit bytes win. Otherwise the ImageSharer's own bytes are read, and if both are
            // null an AppException is thrown and caught here. saveToDownloads itself never throws,
            // because it catches and returns false.
            saveToDownloads(
                fileName = fileName.fileName,
                type = type,
                byteArray = byteArray ?: fileName.bytes() ?: throw AppException("Unable to read file!")
            )
        } catch (e: Exception) {
            LogUtils.logError(LogUtils.logger(), baseScope = LogTag.Generic, throwable = e, message = { "Unable to save file $fileName" })
            false
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun saveImage(image: Named, fileName: String, type: String): Boolean {
        val tag = LogTag.Generic
        val context = diDirect.instance<Context>(tag = "application")
        val resolver = context.contentResolver
        // Decoding or downloading happens on the IO dispatcher. A null bitmap is logged and
        // returns false before any MediaStore row is created.
        val bitmap = withContext(Dispatchers.IO) { LoadBitmap(image, this@AndroidSystemApis).load() } ?: run {
            LogUtils.logError(
                LogUtils.logger(),
                baseScope = tag,
                className = "AndroidSystemAPIs",
                methodName = "saveImage",
                details = "Unable to download or decode bitmap!",
                errorCode = ErrorCode.UnableToSaveImage,
                message = { "Unable to save image" }
            )
            return false
        }
        // Kept outside the try so that the catch can reach the inserted row. It stays null when
        // insert itself failed or threw, and then there is nothing to delete.
        var contentUri: Uri? = null
        return try {
            val uri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues().apply {
                    put(MediaStore.DownloadColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.DownloadColumns.MIME_TYPE, type)
                }
            )
            contentUri = uri
            // A failed write goes to the catch below, which deletes the entry and reports failure.
            if (uri?.writeBitmap(image = bitmap, resolver = resolver)?.getOrThrow() != true) throw AppException("Unable to write image to MediaStore!")
            true
        } catch (e: Throwable) {
            // Remove the half-written entry again.
            contentUri?.let { resolver.delete(it, null, null) }
            LogUtils.logError(
                LogUtils.logger(),
                baseScope = tag,
                className = "AndroidSystemAPIs",
                methodName = "saveImage",
                throwable = e,
                errorCode = ErrorCode.UnableToSaveImage,
                message = { "Unable to save image" }
            )
            false
        }
    }

    /**
     * Compresses the bitmap as PNG into the URI's output stream on the IO dispatcher. A null
     * stream yields Result.success(false). An exception is captured as a failed Result instead of
     * being thrown.
     */
    private suspend fun Uri.writeBitmap(image: Bitmap, resolver: ContentResolver): Result<Boolean> =
        withContext(Dispatchers.IO) {
            runCatching {
                resolver.openOutputStream(/* uri = */ this@writeBitmap)
                    ?.use { image.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
            }
        }

    override suspend fun shareImage(image: Named, fileName: String, type: String): Boolean {
        val tag = LogTag.Generic
        val context = diDirect.instance<Context>(tag = "application")
        // Same bitmap loading and failure handling as saveImage, logged with the share error code.
        val bitmap = withContext(Dispatchers.IO) { LoadBitmap(image, this@AndroidSystemApis).load() } ?: run {
            LogUtils.logError(
                LogUtils.logger(),
                baseScope = tag,
                className = "AndroidSystemAPIs",
                methodName = "shareImage",
                details = "Unable to download or decode bitmap!",
                errorCode = ErrorCode.UnableToShareImage,
                message = { "Unable to share image" }
            )
            return false
        }
        return try {
            // Writes the bitmap to a temporary PNG on the IO dispatcher and takes the returned
            // value as the content URI to share.
            val uri = withContext(Dispatchers.IO) { WriteTempPngLambda(fileName, context, bitmap, null).invokeSuspend(Unit) as Uri }
            val activity = diDirect.instance<ActivityProvider>().currentActivity()
            if (activity != null) {
                val share = Intent()
                share.action = Intent.ACTION_SEND
                share.type = type
                // The URI is placed both in clipData and in EXTRA_STREAM. The read-grant flag
                // applies to URIs in clipData, so this lets the chosen app read the file.
                share.clipData = ClipData(
                    /* description = */ ClipDescription(
                        "image",
                        arrayOf(type)
                    ),
                    /* item = */ ClipData.Item(uri)
                )
                share.putExtra(Intent.EXTRA_STREAM, uri)
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(/* target = */ share, "Share via"))
            }
            // Returns true whether or not an activity was available to show the chooser. Only
            // exceptions lead to false.
            true
        } catch (e: Throwable) {
            LogUtils.logError(
                LogUtils.logger(),
                baseScope = tag,
                className = "AndroidSystemAPIs",
                methodName = "shareImage",
                throwable = e,
                errorCode = ErrorCode.UnableToShareImage,
                message = { "Unable to share image" }
            )
            false
        }
    }

    override fun shareUrl(url: String): Boolean =
        try {
            // Unlike shareImage, a missing activity here returns false.
            val activity = diDirect.instance<ActivityProvider>().currentActivity()
            if (activity != null) {
                val share = Intent()
                share.action = Intent.ACTION_SEND
                share.putExtra(Intent.EXTRA_TEXT, /* value = */ url)
                share.type = ClipDescription.MIMETYPE_TEXT_PLAIN
                activity.startActivity(Intent.createChooser(/* target = */ share, "Share via"))
                true
            } else {
                false
            }
        } catch (e: Exception) {
            LogUtils.logError(
                LogUtils.logger(),
                baseScope = LogTag.Generic,
                className = "AndroidSystemAPIs",
                methodName = "shareUrl",
                throwable = e,
                errorCode = ErrorCode.UnableToOpenShareSheet,
                message = { "Unable to share URL" }
            )
            false
        }

    @Throws(AppException::class)
    override fun shouldShowPermissionRationale(permission: InputRequest): Boolean {
        val activity = diDirect.instance<ActivityProvider>().currentActivity() ?: throw AppException()
        val permissionString = permission.toPermissionString() ?: return false
        // The order of the branches matters. The notifications check must come first, so that
        // below API 33 the permission never reaches the platform call.
        return when {
            // POST_NOTIFICATIONS is only a runtime permission from API 33 on,
            // so no rationale is needed before that.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permissionString) -> false
            // On API 32 and above the activity's own method is used.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 -> activity.shouldShowRequestPermissionRationale(permissionString)
            // On API 31 the package manager is asked directly.
            Build.VERSION.SDK_INT == Build.VERSION_CODES.S -> {
                // On API 31 the method is looked up on PackageManager by reflection. If it is
                // missing, inaccessible or throws, the code falls back to the activity's method.
                try {
                    val packageManager = activity.application.packageManager
                    PackageManager::class.java.getMethod("shouldShowRequestPermissionRationale", String::class.java)
                        .invoke(packageManager, permissionString) as Boolean
                } catch (ignored: NoSuchMethodException) {
                    activity.shouldShowRequestPermissionRationale(permissionString)
                } catch (ignored: InvocationTargetException) {
                    activity.shouldShowRequestPermissionRationale(permissionString)
                } catch (ignored: IllegalAccessException) {
                    activity.shouldShowRequestPermissionRationale(permissionString)
                }
            }
            else -> activity.shouldShowRequestPermissionRationale(permissionString)
        }
    }

    override suspend fun showConfirmationAlert(req: NamedRequest): Boolean {
        val confirm = getString(Res.string.ok)
        val cancel = getString(Res.string.cancel)
        // Cancel is listed first with neutral style and yields false; OK yields true.
        val result = showNativeAlertWithResult(
            body = req.message,
            title = req.named,
            actions = listOf(
                NativeAlertResultAction(text = cancel, style = NativeAlertActionStyle.Neutral) { false },
                NativeAlertResultAction(text = confirm, style = NativeAlertActionStyle.Positive) { true }
            )
        )
        // A dismissed alert with no chosen action returns null, which is treated as cancel.
        return result ?: false
    }

    @SuppressLint("QueryPermissionsNeeded")
    override suspend fun takePhoto(): Outcome {
        val tag = LogTag.Generic
        return try {
            val activity = diDirect.instance<ActivityProvider>().currentActivity() ?: throw AppException()
            // The relative "photos" directory is created before the file is named, so the camera
            // app has a place to write into.
            val dir = "photos"
            dir.toFilePath().createDirectories()
            // A random UUID name keeps each capture from overwriting an earlier one.
            val file = "$dir/${randomUUIDString()}.png"
            val path = file.toFilePath()
            val photoFile = path.file()
            // Uses the same "<package>.provider" authority as openFileInDefaultApp. It has to
            // match the FileProvider declared for the app, or getUriForFile throws.
            val photoUri = FileProvider.getUriForFile(
                activity,
                "${activity.applicationContext.packageName}.provider",
                photoFile
            )
            // Success requires both a positive answer from the launcher and a non-empty file. A
            // camera that reports success but writes nothing still counts as failure.
            if (activity.launcher.takePhoto(photoUri) && photoFile.length() > 0L) {
                LogUtils.logDebug(LogUtils.logger(), baseScope = tag, methodName = "takePhoto", message = { photoFile.toString() })
                // Returns the app-relative path, not the content URI that the camera wrote
                // through.
                Success(path)
            } else {
                throw AppException("Unable to take photo using camera!")
            }
        } catch (e: Exception) {
            LogUtils.logError(
                LogUtils.logger(),
                baseScope = tag,
                className = "AndroidSystemAPIs",
                methodName = "takePhoto",
                throwable = e,
                errorCode = ErrorCode.UnableToTakePhoto,
                message = { "Unable to take photo" }
            )
            Failure(e)
        }
    }

    companion object {

        /**
         * Maps each request to its manifest permission name. null means no runtime permission
         * applies, which isPermissionGranted and requestPermission treat as granted and
         * shouldShowPermissionRationale treats as no rationale.
         */
        private fun InputRequest.toPermissionString(): String? = when (this) {
            InputRequest.Camera -> {
                Manifest.permission.CAMERA
            }
            InputRequest.Notifications -> {
                // POST_NOTIFICATIONS exists only from API 33, so older versions get null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.POST_NOTIFICATIONS
                else null
            }
            InputRequest.Storage -> {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        }

        /**
         * The screen size of this Android device.
         *
         * @param getScreenBounds Internal function. Defaulting to [WindowMetrics.getBounds].
         * @param getDefaultDisplaySize Internal function. Defaulting to [Display.getRealSize].
         * @param ignoreInsets Switch to leave the navigation bar and cutout insets out of the size. Defaulting to `true`.
         * @return The Android device's screen size.
         */
        @Suppress("DEPRECATION")
        internal fun getScreenSize(
            getScreenBounds: WindowManager.() -> WindowMetrics = @RequiresApi(Build.VERSION_CODES.R) {
                // The default reads the window's current metrics, which is only valid from API 30.
                // getScreenSize calls it only on that branch.
                currentWindowMetrics
            },
            getDefaultDisplaySize: Display.(Point) -> Unit = Display::getRealSize,
            ignoreInsets: Boolean = true
        ): Pair<Int, Int> {
            // Without an activity the pair starts as (0, 0) and so always ends in the system
            // display metrics fallback below.
            val activity = diDirect.instance<ActivityProvider>().currentActivity()
            return (if (activity != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val metrics = getScreenBounds(activity.windowManager)
                    if (ignoreInsets) {
                        // The insets are taken ignoring visibility, so the navigation bar and
                        // cutout are subtracted even while hidden.
                        val insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout())
                        // right holds the horizontal inset sum and left the vertical sum. For
                        // example, bounds of 1080x2400 with top 80 and bottom 48 and no side
                        // insets give 1080x2272.
                        val right = insets.left + insets.right
                        val left = insets.top + insets.bottom
                        metrics.bounds.width() - right to metrics.bounds.height() - left
                    } else metrics.bounds.run { width() to height() }
                } else {
                    val point = Point()
                    // Before API 30 the display's real size is written into point. A null
                    // defaultDisplay leaves the point at (0, 0), which triggers the fallback.
                    activity.windowManager.defaultDisplay?.getDefaultDisplaySize(point)
                    point.x to point.y
                }
            } else 0 to 0).takeIf { it.first != 0 && it.second != 0 } ?: Resources.getSystem().displayMetrics.let {
                it.widthPixels to it.heightPixels
            }
        }
    }
}
