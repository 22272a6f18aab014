/*
 * Lazily builds one ANRWatchDog, configured from an assets properties file, then starts it on the
 * main dispatcher.
 */
package com.quavivan.browser.crashreporting

import android.content.Context
import android.util.Log
import java.util.Properties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ANRFeature {
    /**
     * Serializes concurrent start calls so at most one watchdog is ever stored.
     */
    private val watchDogLock = Mutex()
    private var anrWatchDog: ANRWatchDog? = null

    suspend fun start(context: Context, listener: ANRListener) {
        watchDogLock.withLock {

            // Reuses the stored watchdog; otherwise reads config on the IO dispatcher, since asset
            // reading blocks.
            val anrWatchDog = anrWatchDog ?: withContext(Dispatchers.IO) {

                // Load config properties from assets/anr.properties
                val configProperties = Properties()
                // Throws if the asset is missing, leaving nothing stored so a later start retries.
                context.assets.open("anr.properties").use { inputStream ->
                    configProperties.load(inputStream)
                }

                // Timeout interval from anr.properties, 5000 ms when missing or not a number
                val timeoutIntervalMs = configProperties.getProperty("timeoutIntervalMs")?.toLongOrNull() ?: 5000L

                ANRWatchDog(context, timeoutIntervalMs, listener)
            }.also {
                this@ANRFeature.anrWatchDog = it
            }

            // Every call invokes start again, even on a reused instance.
            withContext(Dispatchers.Main) {
                anrWatchDog.start()
            }

            Log.i("browser.example", "ANR watchdog started")
        }
    }
}
