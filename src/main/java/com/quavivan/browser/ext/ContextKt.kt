/*
 * Context helpers for Compose colors, a cached main-process check, and a five-color progress bar
 * gradient.
 */
package com.quavivan.browser.ext

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import com.quavivan.browser.R

/**
 * Process-wide cache for isMainProcess(): null until the first call, then holding that call's
 * answer for every context.
 */
var isMainProcess: Boolean? = null

fun Context.getComposeColor(@ColorRes color: Int) = Color(ContextCompat.getColor(this, color))

fun Context.isMainProcess(): Boolean {
    // Return the cache and exit early, if set.
    isMainProcess?.let { return it }

    val pid = Process.myPid()
    // A null manager or process list makes the result false, and that false is cached like any
    // other answer.
    val manager = getSystemService<ActivityManager>()

    // A separate app process carries a different name, so its own pid entry fails the name test.
    val mainProcess = manager?.runningAppProcesses?.any {
        it.pid == pid && it.processName == packageName
    } ?: false

    isMainProcess = mainProcess
    return mainProcess
}

/**
 * Generates a progress bar brush using the current theme's 5 gradient colors.
 */
fun Context.progressBarBrush(): Brush {
    return Brush.horizontalGradient(
        listOf(
            getComposeColor(R.color.you_gradient_1),
            getComposeColor(R.color.you_gradient_2),
            getComposeColor(R.color.you_gradient_3),
            getComposeColor(R.color.you_gradient_4),
            getComposeColor(R.color.you_gradient_5)
        )
    )
}
