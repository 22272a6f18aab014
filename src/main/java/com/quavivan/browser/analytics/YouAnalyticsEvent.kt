/*
 * Turns an AnalyticsData description into an Event and logs it. One apply block fills the builder:
 * event fields are copied from the data, identity comes from settings and the current session, and
 * device details are read from Build, the engine settings, /proc/meminfo and the data directory.
 * The builder's fields are then passed to the Event constructor, and the event is handed to
 * scope.log with the caller's context.
 */
package com.quavivan.browser.analytics

import android.content.Context
import android.os.Build
import android.os.Environment

import com.quavivan.browser.analytics.model.AnalyticsData
import com.quavivan.browser.analytics.model.DeviceData
import com.quavivan.browser.analytics.model.Event
import com.quavivan.browser.analytics.model.EventData
import com.quavivan.browser.analytics.model.getType
import com.quavivan.browser.analytics.model.UserData
import com.quavivan.browser.analytics.model.log
import com.quavivan.browser.analytics.model.scope

import java.io.File

import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.settings

/**
 * Builds analytics events with user and device data and logs them.
 */
object YouAnalyticsEvent {
    fun captureAnalyticsEvent(
        data: AnalyticsData,
        context: Context
    ) {
        val builder = Event
            .EventBuilder()
            .apply {
                eventName = data.eventName
                eventData = EventData(
                    eventType = data.eventType.getType(),
                    eventContext = data.eventContext,
                    youApp = data.youApp,
                    searchEngine = data.searchEngine,
                    isYouDomain = data.isYouDomain,
                    tabCount = data.tabCount,
                    newValue = data.newValue
                )
                // A null session id becomes the string Unknown, so the record always carries a
                // value.
                userData = UserData(
                    guestId = context.settings().analyticsId,
                    sessionId = UserData
                        .sessionId
                        .get() ?: "Unknown"
                )
                // The storage sizes below are this directory's File totals in bytes, and
                // usableSpace counts only what this process may actually use.
                val dataDirectory = Environment.getDataDirectory()
                deviceData = DeviceData(
                    userAgent = context.components.core.engine.settings.userAgentString ?: "",
                    appId = context.packageName,
                    osVersion = Build.VERSION.SDK_INT.toString(),
                    arch = Build.SUPPORTED_ABIS.first(),
                    model = Build.MODEL,
                    manufacturer = Build.MANUFACTURER,
                    // Values in /proc/meminfo are given in kB
                    totalMemory = File("/proc/meminfo").let { memInfoFile ->
                        if (!memInfoFile.exists()) {
                            "-1L"
                        } else {
                            // Reads the first MemTotal figure and scales it by 1000, so MemTotal:
                            // 8000000 kB gives 8000000000. A line that is absent or can't be
                            // parsed yields -1.
                            val memTotal = Regex("MemTotal:\\s+(\\d+) kB")
                                .find(memInfoFile.readText())?.groupValues?.get(1)?.toLongOrNull()
                            (if (memTotal != null) memTotal * 1000 else -1L).toString()
                        }
                    },
                    availableMemory = File("/proc/meminfo").let { memInfoFile ->
                        if (!memInfoFile.exists()) {
                            "-1L"
                        } else {
                            val memInfo = memInfoFile.readText()
                            // Available memory is MemFree plus Buffers, Cached and SwapCached,
                            // each taken from its first match. A missing MemFree counts as -1 and
                            // any other missing field as 0. For example, 100000, 20000, 300000 and
                            // 0 kB sum to 420000, reported as 420000000.
                            val memFree = Regex("MemFree:\\s+(\\d+) kB")
                                .find(memInfo)?.groupValues?.get(1)?.toLongOrNull() ?: -1L
                            val buffers = Regex("Buffers:\\s+(\\d+) kB")
                                .find(memInfo)?.groupValues?.get(1)?.toLongOrNull() ?: 0L
                            val cached = Regex("Cached:\\s+(\\d+) kB")
                                .find(memInfo)?.groupValues?.get(1)?.toLongOrNull() ?: 0L
                            val swapCached = Regex("SwapCached:\\s+(\\d+) kB")
                                .find(memInfo)?.groupValues?.get(1)?.toLongOrNull() ?: 0L
                            ((memFree + buffers + cached + swapCached) * 1000).toString()
                        }
                    },
                    totalStorage = dataDirectory.totalSpace.toString(),
                    availableStorage = dataDirectory.usableSpace.toString(),
                )
            }

        // platform is never assigned in the apply block, so it keeps whatever default the builder
        // supplies.
        val event = Event(
            builder.eventName,
            builder.platform,
            builder.eventData,
            builder.userData,
            builder.deviceData,
        )

        scope.log(event, context)
    }
}
