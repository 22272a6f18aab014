package org.mozilla.fenix.ext

import android.app.Application
import android.content.Context
import org.mozilla.fenix.utils.Settings

private var settingsInstance: Settings? = null

/**
 * The app-wide [Settings], built on first use from the application context.
 */
fun Context.settings(): Settings = synchronized(Settings::class.java) {
    settingsInstance ?: Settings(applicationContext).also { settingsInstance = it }
}

val Context.settings: Settings
    get() = settings()

/**
 * The application this context belongs to.
 */
val Context.application: Application
    get() = applicationContext as Application
