package com.quavivan.chat.ui.utils

import app.chat.tasks.ActivityProvider
import android.graphics.Color
import colors.XyzScratchBuffer
import di.DiHolder
import org.kodein.di.instance
import app.engagement.AppUtils
import systembar.DarkModeConfig
import systembar.DarkModeDetector
import systembar.StatusBarUtils
import app.ui.model.ThemeColor

class AndroidStatusBarManager: StatusBarManager {
    override fun clearColor() {
        val activity =
            DiHolder.diDirect.instance<ActivityProvider>().activity()
        // With no current activity the status bar is left untouched.
        if (activity != null) {
            StatusBarUtils.setStatusBarStyle(
                activity, defaultStatusBarStyle,
                2
            )
        }
    }

    override fun setColor(color: ThemeColor) {
        val activity =
            DiHolder.diDirect.instance<ActivityProvider>().activity()
        if (activity != null) {
            StatusBarUtils.setStatusBarStyle(
                activity, getStatusBarStyle(color),
                2
            )
        }
    }

    private fun getStatusBarStyle(color: ThemeColor): DarkModeConfig{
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
        return if (luminance > 0.5) {
            DarkModeConfig(
                rgb,
                rgb,
                1,
                DarkModeDetector.DARK
            )
        } else {
            DarkModeConfig(
                rgb,
                rgb,
                2,
                DarkModeDetector.LIGHT
            )
        }
    }
    companion object {
        private val defaultStatusBarStyle = AppUtils.createDarkModeOptions(
            0,
            0
        )
    }
}
