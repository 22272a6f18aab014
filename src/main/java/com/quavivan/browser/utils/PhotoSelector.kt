/*
 * Lets the user pick an image, copies it into the app's private wallpapers folder, and opens an
 * editor with it. When the lifecycle is created, a picker launcher is registered; a chosen Uri
 * flows through handlePhotoSelected and copyFile into potentialWallpaper, and openEditor then
 * navigates using getDirections and location. The caller must set context and getDirections before
 * a pick completes, or the result is dropped. onWallpaperEditSuccess commits the pending
 * wallpaper, and loadWallpaper reapplies the saved crop matrix to any view size.
 */
package com.quavivan.browser.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.quavivan.browser.R
import com.quavivan.browser.home.wallpaper.Wallpaper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mozilla.components.support.ktx.android.net.getFileName
import org.mozilla.fenix.ext.nav
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.utils.Settings

class PhotoSelector(
    private val registry: ActivityResultRegistry,
    private val navController: NavController,
    lifecycle: Lifecycle,
    private val scope: LifecycleCoroutineScope,

) : DefaultLifecycleObserver {
    /**
     * While null, handlePhotoSelected, tryDeleteExistingWallpaper and deleteUploadedWallpaper do
     * nothing.
     */
    var context: Context? = null
    var getDirections: ((Bitmap) -> NavDirections)? = null
    /**
     * Holds the copied image between the pick and onWallpaperEditSuccess, which clears it.
     */
    var potentialWallpaper: Wallpaper.UserUploaded? = null

    /**
     * Assigned in onCreate, so launching earlier throws UninitializedPropertyAccessException.
     */
    lateinit var photoSelectorLauncher: ActivityResultLauncher<String>
    var location: Int? = null

    init {
        // Registering here makes onCreate run once the owner reaches CREATED, which is when the
        // launcher gets built.
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // A null Uri, as from a cancelled pick, is ignored.
        photoSelectorLauncher = registry.register(
            "photoPicker", owner, MultiMimeGetContent()
        ) { uri: Uri? ->
            if (uri != null) {
                scope.launch {
                    handlePhotoSelected(uri)
                }
            }
        }
    }

    internal suspend fun copyFile(
        resolver: ContentResolver, fileUri: Uri, destFolder: File, destFilename: String
    ): String = withContext(Dispatchers.IO) {
        resolver.openInputStream(fileUri).use { fileInputStream ->
            val destinationFile = File(destFolder, File(destFilename).name)
            if (destinationFile.canonicalFile.parentFile != destFolder.canonicalFile) {
                throw IOException("Invalid destination file name")
            }
            // An existing file of the same name is kept and then overwritten by the stream below;
            // a null input stream leaves an empty file.
            destinationFile.createNewFile()

            FileOutputStream(destinationFile).use { fileOutputStream ->
                fileInputStream?.copyTo(fileOutputStream)
            }

            destinationFile.absolutePath
        }
    }

    internal suspend fun handlePhotoSelected(uri: Uri) {
        val context = context ?: return

        try {
            val resolver = context.applicationContext.contentResolver
            val fileName = resolver.getFileName(uri)
            val fileDir = File("${context.filesDir.absolutePath}/wallpapers")

            fileDir.mkdirs()

            val destinationPath = copyFile(resolver, uri, fileDir, fileName)

            potentialWallpaper = Wallpaper.UserUploaded(path = destinationPath)

            openEditor()
        } catch (_: Exception) {
            toast(context, R.string.you_settings_wallpaper_error_toast)
            Log.e("You.com", "Wallpaper selector crashed!")
        }
    }

    private fun openEditor() {
        scope.launch {
            val potentialWallpaper = potentialWallpaper ?: return@launch

            // If the bitmap can't be produced, no navigation happens and the pending wallpaper
            // stays set.
            val bitmap = potentialWallpaper.bitmap() ?: return@launch

            getDirections?.let {
                val action = it(bitmap)
                navController.nav(location, action, null)
            }
        }
    }

    /**
     * Returns the wallpaper just committed, or null when none was pending.
     */
    suspend fun onWallpaperEditSuccess(context: Context) = withContext(Dispatchers.Main) {
        potentialWallpaper?.let {
            tryDeleteExistingWallpaper(it)
            it.setActive(context)
        }

        val lastWallpaper = potentialWallpaper
        potentialWallpaper = null

        lastWallpaper
    }

    private suspend fun tryDeleteExistingWallpaper(newWallpaper: Wallpaper.UserUploaded) =
        withContext(Dispatchers.IO) {
            context?.apply {
                val previousPath = settings().uploadedWallpaperPath
                // A re-pick of the same file name reuses the stored path, so that file is not
                // deleted.
                if (newWallpaper.path != previousPath) {
                    try {
                        File(previousPath).delete()
                    } catch (_: Exception) {
                    }
                }
            }
        }

    suspend fun deleteUploadedWallpaper() = withContext(Dispatchers.IO) {
        context?.apply {
            val settings = settings()

            try {
                File(settings.uploadedWallpaperPath).delete()
            } catch (_: Exception) {
            }
            settings.uploadedWallpaperPath = ""

            // Falls back to the built-in wallpaper only when the current selection points at the
            // file just removed.
            if (settings.selectedWallpaper is Wallpaper.UserUploaded) {
                settings.selectedWallpaper = Wallpaper.BuiltIn.You
            }
        }
    }

    companion object {
        suspend fun loadWallpaper(
            view: AppCompatImageView,
            activeWallpaper: Wallpaper,
            settings: Settings
        ) {
            activeWallpaper.loadIntoView(view)
            if (activeWallpaper is Wallpaper.UserUploaded) {
                // The matrix is stored as comma-separated floats; a malformed entry makes toFloat
                // throw.
                val matrixStrings = settings.wallpaperImageMatrix.split(',')

                val matrix = Matrix()
                matrix.setValues(matrixStrings.map { it.toFloat() }.toFloatArray())

                // The stored matrix was made for the preview size; scale and center it for this view.
                val xScale = view.width / settings.wallpaperPreviewWidth.toFloat()
                val yScale = view.height / settings.wallpaperPreviewHeight.toFloat()

                val dx = (view.width - settings.wallpaperPreviewWidth) / 2.0f
                val dy = (view.height - settings.wallpaperPreviewHeight) / 2.0f

                val pivotX = settings.wallpaperPreviewWidth / 2.0f
                val pivotY = settings.wallpaperPreviewHeight / 2.0f

                // For a 400x800 preview in an 800x1200 view, xScale is 2 and yScale is 1.5, so the
                // scale is 2 about (200,400); the shift of (200,200) then moves that preview
                // centre to the view centre (400,600), and the larger factor keeps the view
                // covered.
                val scaleFactor = maxOf(xScale, yScale)
                matrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY)
                matrix.postTranslate(dx, dy)

                view.imageMatrix = matrix
            }
        }
    }
}
