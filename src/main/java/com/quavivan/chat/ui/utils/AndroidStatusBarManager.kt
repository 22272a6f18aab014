package com.quavivan.chat.ui.utils

import app.chat.tasks.ActivityProvider
import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import colors.XyzScratchBuffer
import di.DiHolder
import org.kodein.di.instance
import statusbar.StatusBarColor

class AndroidStatusBarManager: StatusBarManager {
    override fun clearColor() {
        val activity =
            DiHolder.diDirect.instance<ActivityProvider>().currentActivity()
        // With no current activity the status bar is left untouched.
        if (activity != null) {
            activity.enableEdgeToEdge(statusBarStyle = defaultStatusBarStyle)
        }
    }

    override fun setColor(color: StatusBarColor) {
        val activity =
            DiHolder.diDirect.instance<ActivityProvider>().currentActivity()
        if (activity != null) {
            activity.enableEdgeToEdge(statusBarStyle = getStatusBarStyle(color))
        }
    }

    private fun getStatusBarStyle(color: StatusBarColor): SystemBarStyle {
        val rgb = color.argb
        // Convert the color to CIE XYZ (reusing a per-thread buffer); Y is the relative luminance
        val outXyz = XyzScratchBuffer.tempArray.get()
            ?: DoubleArray(3).also { XyzScratchBuffer.tempArray.set(it) }
        val red = Color.red(rgb)
        val green = Color.green(rgb)
        val blue = Color.blue(rgb)
        // The thread-local may already hold an array, so a wrong-sized one fails here before any
        // slot is written.
        if (outXyz.size != 3) {
            throw IllegalArgumentException("outXyz must have a length of 3.")
        }
        // Undo the sRGB gamma on each channel. Values under 0.04045 are divided by 12.92, and the
        // rest use the 2.4 power curve.
        var sr = red / 255.0
        sr = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
        var sg = green / 255.0
        sg = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
        var sb = blue / 255.0
        sb = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
        outXyz[0] = (0.1805 * sb + (0.3576 * sg + 0.4124 * sr)) * 100.0
        outXyz[1] = (0.0722 * sb + (0.7152 * sg + 0.2126 * sr)) * 100.0
        outXyz[2] = (sb * 0.9505 + (sg * 0.1192 + sr * 0.0193)) * 100.0
        val luminance = outXyz[1] / 100.0
        // Only Y, the luminance, picks the branch. X and Z are filled in but not read here.
        // Example: grey 128 linearizes to about 0.216 and takes the else branch, while white gives
        // 1.0 and takes the first.
        // A light colour gets dark icons (night mode "no"), a dark one light icons (night mode
        // "yes"); the scrim is the colour itself in both cases.
        return if (luminance > 0.5) {
            SystemBarStyle.light(
                rgb,
                rgb
            )
        } else {
            SystemBarStyle.dark(
                rgb
            )
        }
    }
    companion object {
        private val defaultStatusBarStyle = SystemBarStyle.auto(
            0,
            0
        )
    }
}
