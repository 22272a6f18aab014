/*
 * Runs four kinds of requests through one StartActivityForResult launcher: picking files, picking
 * images or videos, asking for runtime permissions and taking a photo. Each public method wraps
 * its arguments in a request object, sends it to the queue built by AuthRequests.serialQueue and
 * awaits that request's own result deferred. The queue handler calls the matching launch method.
 * Each launch method builds an intent, stores a fresh deferred in the application's
 * pendingActivityResult, launches, and suspends until the launcher callback completes whatever
 * deferred is stored there at that moment.
 */
package app.chat.tasks

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.os.ext.SdkExtensions
import app.helpers.AppUtils.logDebug
import app.helpers.AppUtils.logger
import di.diDirect
import app.logging.LogTag
import app.chat.stream.AuthRequests
import com.quavivan.chat.MainActivity
import com.quavivan.chat.YouApplication
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kodein.di.instance

/**
 * Launches activities to pick files or visual media, take photos and request permissions,
 * all through a single activity result launcher.
 */
class MediaPicker(activity: MainActivity) {

    // Setup the launcher
    val launcher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        diDirect.instance<YouApplication>().pendingActivityResult?.complete(result)
    }

    // Request channel
    val requests = AuthRequests.serialQueue { request: ActivityResultRequest ->
        when (request) {
            is PickFilesRequest -> request.result.complete(launchPickFiles(request))
            is PickVisualMedia -> request.result.complete(launchPickVisualMedia(request))
            is RequestPermissions -> request.result.complete(launchRequestPermissions(request))
            is TakePhoto -> request.result.complete(launchTakePhoto(request))
        }
    }

    // Allows user to select documents of the given mime types
    internal suspend fun launchPickFiles(request: PickFilesRequest): PickFilesInput {
        val intent = Intent("android.intent.action.OPEN_DOCUMENT")
        intent.putExtra("android.intent.extra.MIME_TYPES", request.allowedMimeTypes)
        intent.type = "*/*"
        // Without this extra the picker returns a single document.
        if (request.allowMultipleSelections) {
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
        }
        // The deferred must be stored before launch() runs, on the main thread where results are
        // delivered. If it were stored after launching, a result could reach an older deferred or
        // none at all.
        val pendingResult = withContext(Dispatchers.Main.immediate) { createResultDeferred() }
        launcher.launch(intent)
        val result = pendingResult.await()
        // A cancelled or failed pick gives null. An OK result without data also gives null. An OK
        // result whose data holds no uris gives an empty list.
        val uris = (if (result.resultCode == Activity.RESULT_OK) result else null)?.data?.extractUris()
        return PickFilesInput(uris)
    }

    // Allows user to select images or videos, preferring the system photo picker
    internal suspend fun launchPickVisualMedia(request: PickVisualMedia): PickVisualMediaInput {
        val context = request.context
        val sdkInt = Build.VERSION.SDK_INT
        val mediaType = request.allowedMimeTypes
        val maxItems = request.maxSelection
        val intent: Intent
        // Falls back below API 33 unless the device is on API 30 to 32 with the R extension at
        // level 2 or more. For example, SDK 31 with extension 1 falls back, SDK 31 with extension
        // 2 uses the system picker, and SDK 29 always falls back.
        if (sdkInt < 33 && (sdkInt < 30 || sdkExtensionVersion() < 2)) {
            // First fallback is a system-only activity that handles the AndroidX PICK_IMAGES
            // action. MATCH_SYSTEM_ONLY ignores activities from installed third-party apps.
            if (context.packageManager.resolveActivity(
                    Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                    PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
                ) != null
            ) {
                // This resolves a second time. checkNotNull throws IllegalStateException if the
                // lookup now returns null.
                val info = checkNotNull(
                    context.packageManager.resolveActivity(
                        Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                        PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
                    )
                )
                val activityInfo = info.activityInfo
                logDebug(logger(), LogTag, message = { "Launching the AndroidX photo picker" })
                intent = Intent("androidx.activity.result.contract.action.PICK_IMAGES")
                // Pins the intent to the exact activity that was resolved.
                intent.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name)
                intent.type = mediaType
                // The limit extra is added only for values above 1. A maxItems of 1, 0 or less
                // leaves the picker at its default.
                if (maxItems > 1) {
                    intent.putExtra("androidx.activity.result.contract.extra.PICK_IMAGES_MAX", maxItems)
                }
            } else if (context.packageManager.resolveActivity(
                    Intent("com.google.android.gms.provider.action.PICK_IMAGES"),
                    PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
                ) != null
            ) {
                val info = checkNotNull(
                    context.packageManager.resolveActivity(
                        Intent("com.google.android.gms.provider.action.PICK_IMAGES"),
                        PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
                    )
                )
                val activityInfo = info.activityInfo
                logDebug(logger(), LogTag, message = { "Launching the Google Play services photo picker" })
                intent = Intent("com.google.android.gms.provider.action.PICK_IMAGES")
                intent.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name)
                intent.type = mediaType
                if (maxItems > 1) {
                    intent.putExtra("com.google.android.gms.provider.extra.PICK_IMAGES_MAX", maxItems)
                }
            } else {
                // Last fallback is the generic document picker. It can only switch between single
                // and multiple selection, with no item limit.
                logDebug(logger(), LogTag, message = { "Launching the document picker for visual media" })
                intent = Intent("android.intent.action.OPEN_DOCUMENT")
                intent.type = mediaType
                if (maxItems > 1) {
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                }
                if (intent.type == null) {
                    intent.type = "*/*"
                    intent.putExtra("android.intent.extra.MIME_TYPES", arrayOf("image/*", "video/*"))
                }
            }
        } else {
            logDebug(logger(), LogTag, message = { "Launching the system photo picker" })
            // Framework photo picker, reached on API 33 and up or when the R extension level is at
            // least 2.
            intent = Intent("android.provider.action.PICK_IMAGES")
            intent.type = mediaType
            // This check runs before any deferred is registered or any intent is launched. An
            // oversized maxItems throws here and nothing opens.
            val pickImagesMaxLimit = MediaStore.getPickImagesMaxLimit()
            if (maxItems > pickImagesMaxLimit) {
                throw IllegalArgumentException(
                    "The Android system photo picker only supports the selection of $pickImagesMaxLimit" +
                        " items at once. Please update your usage of ActivityResultLauncherWrapper.createPhotoPickerIntent to use a value less than or equal to " +
                        "$pickImagesMaxLimit."
                )
            }
            if (maxItems > 1) {
                intent.putExtra("android.provider.extra.PICK_IMAGES_MAX", maxItems)
            }
        }
        // Same register-then-launch order as in launchPickFiles.
        val pendingResult = withContext(Dispatchers.Main.immediate) { createResultDeferred() }
        launcher.launch(intent)
        val result = pendingResult.await()
        // Null and empty results work the same way as in launchPickFiles.
        val uris = (if (result.resultCode == Activity.RESULT_OK) result else null)?.data?.extractUris()
        return PickVisualMediaInput(uris)
    }

    // Requests the given permissions; every permission counts as denied when no results come back
    internal suspend fun launchRequestPermissions(request: RequestPermissions): PermissionsResult {
        val permissions = request.permissions
        logDebug(logger(), LogTag, message = { "Requesting permissions ${permissions.contentToString()}" })
        // The AndroidX result registry treats this action as a runtime permission request instead
        // of starting an activity. Grant results come back under PERMISSION_GRANT_RESULTS.
        val intent = Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions)
        val pendingResult = withContext(Dispatchers.Main.immediate) { createResultDeferred() }
        launcher.launch(intent)
        val result = pendingResult.await()
        // A non-OK code, missing data or a missing grant array all fall through to the all-denied
        // result below.
        val data = (if (result.resultCode == Activity.RESULT_OK) result else null)?.data
        if (data != null) {
            val grantResults = data.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
            if (grantResults != null) {
                logDebug(logger(), LogTag, message = {
                    "Permissions were updated for ${request.permissions.contentToString()} with ${grantResults.contentToString()}"
                })
                // Results map index by index, so the returned array takes the length of
                // grantResults. For example, [PERMISSION_GRANTED, PERMISSION_DENIED] becomes
                // [true, false].
                return PermissionsResult(
                    Array(grantResults.size) { grantResults[it] == PackageManager.PERMISSION_GRANTED }
                )
            }
        }
        // Sized to the requested permissions, so callers can index it the same way as their
        // request.
        return PermissionsResult(Array(permissions.size) { false })
    }

    // Allows user to take a photo that is stored at the given uri
    internal suspend fun launchTakePhoto(request: TakePhoto): TakePhotoResult {
        // "output" is the MediaStore output extra, which tells the camera app to write the
        // full-size image to request.uri.
        val intent = Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", request.uri)
        val pendingResult = withContext(Dispatchers.Main.immediate) { createResultDeferred() }
        launcher.launch(intent)
        val result = pendingResult.await()
        // Success is judged only by the result code. Nothing here checks that the file at the uri
        // was written.
        val success = result.resultCode == Activity.RESULT_OK
        logDebug(logger(), LogTag, message = { "Photo taken: $success" })
        return TakePhotoResult(success)
    }

    // Registers a fresh deferred on the application that receives the next activity result
    private fun createResultDeferred(): CompletableDeferred<ActivityResult> {
        val pendingResult = CompletableDeferred<ActivityResult>()
        // Overwrites any earlier deferred without completing it. Only the most recent launch
        // receives the next result delivered by the launcher callback.
        diDirect.instance<YouApplication>().pendingActivityResult = pendingResult
        return pendingResult
    }

    /**
     * Request to pick a file
     *
     * @param allowedMimeTypes Mime types to allow
     * @param allowMultipleSelections Allow multiple selections
     */
    suspend fun pickFiles(allowedMimeTypes: Array<String>, allowMultipleSelections: Boolean): List<Uri>? {
        // The request carries its own result deferred. The queue handler completes it with a
        // PickFilesInput, so this cast matches that handler branch.
        val request = PickFilesRequest(allowedMimeTypes, allowMultipleSelections)
        requests.send(request)
        return (request.result.await() as PickFilesInput).uris
    }

    /**
    * Request to pick a visual media
    *
    * @param c Activity context
    * @param mediaType Mime type of the media to pick
    * @param maxItems Maximum items that can be picked
    */
    suspend fun pickVisualMedia(c: MainActivity, mediaType: String, maxItems: Int): List<Uri>? {
        // The activity travels inside the request because launchPickVisualMedia uses its package
        // manager to choose a picker.
        val request = PickVisualMedia(c, mediaType, maxItems)
        requests.send(request)
        // Null means cancelled or no data, as in launchPickVisualMedia. An
        // IllegalArgumentException for too many items is raised inside the queue handler, not
        // here.
        return (request.result.await() as PickVisualMediaInput).uris
    }

    /**
    * Request to take a photo
    *
    * @param uri The uri where to store the photo
    */
    suspend fun takePhoto(uri: Uri): Boolean {
        val request = TakePhoto(uri)
        requests.send(request)
        // True only when the camera returned RESULT_OK.
        return (request.result.await() as TakePhotoResult).success
    }

    /**
    * Request specific permissions to be granted
    *
    * @param requiredPermissions Permissions to get
    */
    suspend fun requestPermissions(requiredPermissions: Array<String>): Array<Boolean> {
        val request = RequestPermissions(requiredPermissions)
        requests.send(request)
        // Each entry is true when the matching grant result was PERMISSION_GRANTED. When no
        // results came back, every entry is false.
        return (request.result.await() as PermissionsResult).granted
    }

    companion object {

        /** The SDK extension level of Android 11 (R), which tells whether the system photo picker is there; 0 before it. */
        private fun sdkExtensionVersion(): Int =
            if (Build.VERSION.SDK_INT >= 30) SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) else 0

        @JvmStatic
        fun Intent.extractUris(): List<Uri> {
            // A LinkedHashSet drops repeats and keeps their first order. For example, data A with
            // clip items [A, B] yields [A, B].
            val uris = LinkedHashSet<Uri>()
            data?.let { uris.add(it) }
            val clipData = clipData
            // Returns early when neither a data uri nor clip data is present.
            if (clipData == null && uris.isEmpty()) {
                return emptyList()
            }
            if (clipData != null) {
                for (index in 0 until clipData.itemCount) {
                    // Clip items without a uri are skipped, such as text-only items.
                    val uri = clipData.getItemAt(index).uri
                    if (uri != null) {
                        uris.add(uri)
                    }
                }
            }
            // Copies the set into a plain list, so callers get an ordered list with no repeats.
            return ArrayList(uris)
        }
    }
}
