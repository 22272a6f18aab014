/*
 * Serializable snapshot of where a log call came from and of the app, device and login state at
 * that moment, carried as the context of each LogMessage.
 */
package app.diagnostics

import app.threading.ThreadInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Source location and user IDs are nullable, and tokens appear only as presence and validity
 * flags, never as token strings.
 */
@Serializable
@SerialName("com.quavivan.chat.utils.logging.LogContext")
data class LogContext(
    val file: String?,
    val clazz: String?,
    val lineNumber: Int?,
    val method: String?,
    val threadInfo: ThreadInfo,
    val platform: String,
    val device: String,
    val osVersion: String,
    val versionString: String,
    val buildCode: String,
    val hasSessionToken: Boolean,
    val hasRefreshToken: Boolean,
    val hasValidSessionToken: Boolean,
    val hasValidRefreshToken: Boolean,
    val sessionId: String,
    val guestId: String,
    val userId: String?,
    val sdkUserId: String?
)
