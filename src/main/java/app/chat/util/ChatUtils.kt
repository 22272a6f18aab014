/*
 * Turns LogMessage values into a Metric, a flat attribute map or a SumoLogRequest, flattening JSON
 * extras into plain values and nested arrays or objects into JSON text. The request path also
 * scrubs the error text and stack trace and keeps at most ten lines of the trace. The other
 * helpers stand alone: packing two floats into a Long, reading a five-bit field, and getting a
 * WebView provider factory by reflection.
 */
package app.chat.util

import android.webkit.WebView
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import app.diagnostics.LogMessage
import app.diagnostics.LogScrubber
import app.logging.Metric
import app.logging.SumoLog
import app.logging.SumoLogRequest

abstract class ChatUtils {

	companion object {

		@JvmStatic
		fun LogMessage.toLogEvent(): Metric? {
			val logMetric = metricName ?: return null
			val metricAttributes: Map<String, Any?> = extras.mapValues {
				// Primitives are tried as Boolean, Int, Long, Double, then text, whether quoted or
				// not. So an extra holding the string "42" becomes the Int 42 here.
				when (val value = it.value) {
					is JsonPrimitive -> value.booleanOrNull ?: value.intOrNull ?: value.longOrNull
						?: value.doubleOrNull ?: value.contentOrNull
					is JsonNull -> null
					is JsonArray -> Json.encodeToString(JsonArray.serializer(), value.jsonArray)
					is JsonObject -> Json.encodeToString(JsonObject.serializer(), value)
				}
			}
			val metadata: Map<String, Any?> = context.run {
				mutableMapOf<String, Any?>(
					"platform" to platform,
					"app_version" to versionString,
					"build_number" to buildCode,
					"user_id" to userId,
					"sdk_user_id" to sdkUserId,
					"guest_id" to guestId,
					"log_id" to this@toLogEvent.id,
				).toMap()
			}
			// Map plus lets the right side win, so metadata replaces any extra with the same key,
			// such as "user_id".
			@Suppress("UNCHECKED_CAST")
			return Metric(logMetric, (metricAttributes + metadata) as Map<String, Any>)
		}

		@JvmStatic
		fun LogMessage.toLogAttributes(): Map<String, Any?> =
			mapOf<String, Any?>(
				"tag" to tag,
				"guest_id" to context.guestId,
				"user_id" to context.userId,
				"sdk_user_id" to context.sdkUserId,
				"session_id" to context.sessionId,
				"call_site_method" to context.method,
				"call_site_class" to context.clazz,
				"call_site_file" to context.file,
				"error" to error,
				"metric_name" to metricName,
				"version_string" to context.versionString,
				"has_session_token" to context.hasSessionToken,
				"has_refresh_token" to context.hasRefreshToken,
				"has_valid_session_token" to context.hasValidSessionToken,
				"has_valid_refresh_token" to context.hasValidRefreshToken,
				"level" to level.name,
				"msg" to msg,
			) + extras
				.mapValues {
					// Unlike toLogEvent, quoted primitives stay strings, and any null result,
					// JsonNull included, is stored as the text "null". Extras are added after the
					// fixed keys, so an extra named "tag" replaces the message tag.
					when (val value = it.value) {
						is JsonPrimitive ->
							if (value.isString) value.contentOrNull
							else value.booleanOrNull ?: value.intOrNull ?: value.longOrNull ?: value.doubleOrNull
						is JsonNull -> null
						is JsonArray ->
							Json.encodeToString(JsonArray.serializer(), value.jsonArray)
						is JsonObject ->
							Json.encodeToString(JsonObject.serializer(), value)
					} ?: "null"
				}

		@JvmStatic
		fun LogMessage.toLogRecord(throwable: Throwable?): SumoLogRequest {
			val info = context
			// An explicit error string takes precedence; otherwise the throwable's message is
			// scrubbed before use.
			val errorText = error ?: throwable?.message?.let { LogScrubber.sanitize(it) }
			val traceId = extras["trace_id"]?.jsonPrimitive?.contentOrNull
			val fullStackTrace = throwable?.stackTraceToString()?.let { LogScrubber.sanitize(it) }
			// Keep at most the first ten lines of the stack trace
			val stackTrace = fullStackTrace?.let { trace ->
				var newlines = 0
				var trimmed = trace
				// The cut falls at the tenth newline, so a fifteen-line trace keeps lines one to
				// ten with no trailing newline. A trace with fewer than ten newlines is kept
				// whole.
				for (index in trace.indices) {
					if (trace[index] == '\n') {
						newlines++
						if (newlines == 10) {
							trimmed = trace.substring(0, index)
							break
						}
					}
				}
				trimmed
			}
			val payload = SumoLog(
				id, tag, msg, info.file, info.clazz, info.lineNumber, info.method,
				info.platform, info.device, info.osVersion, info.versionString, info.buildCode,
				info.hasSessionToken, info.hasRefreshToken, info.hasValidSessionToken, info.hasValidRefreshToken,
				info.userId, info.sdkUserId, info.guestId, level, info.threadInfo, info.threadInfo.name,
				errorText, stackTrace, traceId, metricName, extras = extras,
			)
			return SumoLogRequest(level, payload)
		}

		@JvmStatic
		fun packFloats(first: Float, second: Float): Long {
			val high = first.toRawBits().toLong()
			// The mask is needed because toLong sign-extends. For second = -1f the raw bits
			// 0xBF800000 are negative and would otherwise fill the high half. packFloats(1f, 2f)
			// gives 0x3F80000040000000, with first in the high 32 bits.
			return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
		}

		@JvmStatic
		@Throws(
			ClassNotFoundException::class,
			IllegalAccessException::class,
			NoSuchMethodException::class,
			InvocationTargetException::class,
		)
		/**
		 * Loads the named class through WebView's class loader without initializing it, calls its
		 * static no-argument method and casts the result. A missing class or method surfaces as
		 * one of the declared exceptions.
		 */
		fun invokeReflectiveFactory(): InvocationHandler =
			Class.forName(
				"org.chromium.support_lib_glue.SupportLibReflectionUtil", false,
				WebView.getWebViewClassLoader(),
			)
				.getDeclaredMethod("createWebViewProviderFactory")
				.invoke(null) as InvocationHandler

		/**
		 * Returns the five bits starting at shift, in the range 0 to 31. For example, 352 (binary
		 * 101100000) with shift 5 gives 11. The mask also drops sign bits copied in by shr.
		 */
		@JvmStatic
		fun Int.extractBits(shift: Int) =
			shr(shift) and 0x1F
	}
}
