package com.quavivan.browser.tabstray.data

import android.graphics.Bitmap
import mozilla.components.concept.engine.mediasession.MediaSession

/**
 * A tab as the tabs tray shows it: a snapshot of the browser's tab session state (see
 * TabSessionState.toTab), identified by [id].
 */
data class Tab(
    override val id: String,
    val url: String,
    val title: String,
    val private: Boolean,
    val icon: Bitmap?,
    val playbackState: MediaSession.PlaybackState?,
    val controller: MediaSession.Controller?,
    val lastAccess: Long,
    val createdAt: Long,
    val searchTerm: String,
) : TabTrayItem()
