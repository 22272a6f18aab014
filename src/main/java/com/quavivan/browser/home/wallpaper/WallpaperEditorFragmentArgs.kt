/*
 * Holds the navigation arguments for the wallpaper editor: one optional bitmap, read from a bundle
 * under the key "bitmap".
 */
package com.quavivan.browser.home.wallpaper

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class WallpaperEditorFragmentArgs(
    val bitmap: Bitmap? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WallpaperEditorFragmentArgs {
            // Set before reading, so parcelled values in the bundle are unpacked with this class's
            // loader.
            bundle.classLoader = WallpaperEditorFragmentArgs::class.java.classLoader
            val __bitmap: Bitmap?
            if (bundle.containsKey("bitmap")) {
                // Bitmap implements Parcelable, so this check passes and the exception branch is
                // not reached for this type.
                if (Parcelable::class.java.isAssignableFrom(Bitmap::class.java) ||
                    Serializable::class.java.isAssignableFrom(Bitmap::class.java)
                ) {
                    __bitmap = bundle.get("bitmap") as Bitmap?
                } else {
                    throw UnsupportedOperationException(Bitmap::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key and a key stored with null both give a null bitmap.
                __bitmap = null
            }
            return WallpaperEditorFragmentArgs(__bitmap)
        }
    }
}
