/*
 * Installs a web extension on start and then registers a background message handler that tracks
 * the extension's port and answers pending cookie requests. Requests wait in two maps of
 * CompletableDeferreds keyed by integer job id, and these maps are shared with the handler. Each
 * port message completes the deferred whose id it carries. The availability flow becomes true when
 * the port connects and false on disconnect or stop. Replies can only arrive after start has
 * registered the handler.
 */
package com.quavivan.browser.cookies

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.webextensions.WebExtensionController
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.engine.webextension.MessageHandler
import mozilla.components.concept.engine.webextension.Port
import mozilla.components.support.base.feature.LifecycleAwareFeature
import mozilla.components.support.ktx.android.org.json.toList
import mozilla.components.support.ktx.android.org.json.tryGetInt
import mozilla.components.support.ktx.android.org.json.tryGetString
import org.json.JSONArray
import org.json.JSONObject

class BrowserHelperFeature(
	private val engine: Engine
) : LifecycleAwareFeature {
	private val extensionController = WebExtensionController()
	/**
	 * Set and cleared by the handler's connect and disconnect callbacks, so a non-null value means
	 * the port is currently connected.
	 */
	private var port: Port? = null

	private val currentJobId = AtomicInteger()
	/**
	 * The handler completes entries here but never removes them, and it ignores a reply whose id
	 * has no entry.
	 */
	private val cookieJobs = mutableMapOf<Int, CompletableDeferred<List<Cookie>>>()
	private val cookieCountJobs = mutableMapOf<Int, CompletableDeferred<Int>>()
	private val extensionAvailableFlow = MutableStateFlow(false)

	override fun onStart(owner: LifecycleOwner) = start()

	override fun onStop(owner: LifecycleOwner) = stop()

	override fun start() {
		// The install callback may outlive this feature, so it only holds it weakly.
		val featureRef = WeakReference(this)
		extensionController.install(engine) {
			// Skips registering another handler while a port is already connected.
			if (port != null) {
				return@install
			}

			featureRef.get()?.also { ref ->
				ref.extensionController.registerBackgroundMessageHandler(CookieInterceptorMessageHandler(
					ref,
					ref.cookieJobs,
					ref.cookieCountJobs,
					ref.extensionAvailableFlow,
				))
			}
		}
	}

	override fun stop() {
		// Availability is cleared before the disconnect attempt, so observers see false even if
		// disconnect throws.
		extensionAvailableFlow.value = false

		try {
			port?.disconnect()
		} catch (_: Exception) {}

		port = null
	}

	class CookieInterceptorMessageHandler(
		private val feature: BrowserHelperFeature,
		private val cookieJobs: MutableMap<Int, CompletableDeferred<List<Cookie>>>,
		private val cookieCountJobs: MutableMap<Int, CompletableDeferred<Int>>,
		private val availabilityFlow: MutableStateFlow<Boolean>
	) : MessageHandler {

		/**
		 * Plain background messages are ignored, since results only come through port messages.
		 */
		override fun onMessage(message: Any): Any {
			return Unit
		}

		override fun onPortConnected(port: Port) {
			feature.port = port
			availabilityFlow.tryEmit(true)
		}

		override fun onPortDisconnected(port: Port) {
			availabilityFlow.tryEmit(false)
			feature.port = null
		}

		// Messages carry a job id, a task type and a JSON-encoded payload.
		override fun onPortMessage(message: Any, port: Port) {
			val rawData = message as JSONObject
			val id = rawData.tryGetInt("id")
			val payload = rawData.tryGetString("payload")

			if (id == null || payload == null) {
				Log.w("You.com", "Received invalid payload or id from browser helper")
				return
			}

			// A missing or unrecognised type falls back to InvalidTask instead of throwing.
			val rawType = rawData.tryGetString("type")
			val type = rawType?.let {
				try { BrowserHelperTask.valueOf(it) } catch (_: Exception) { null }
			} ?: BrowserHelperTask.InvalidTask

			when (type) {
				BrowserHelperTask.GetCookies -> {
					// An unparseable payload completes the job with an empty list. Each entry
					// missing a required field is dropped on its own, so a payload of two entries
					// where one lacks "name" yields a one-cookie list. partitionKey may be absent
					// and becomes null.
					cookieJobs[id]?.complete(try {
						JSONArray(payload)
					} catch (_: Exception) {
						null
					}?.toList<JSONObject>()?.mapNotNull {
						try {
							Cookie(
								it.getString("storeId"),
								it.getString("firstPartyDomain"),
								it.getString("domain"),
								it.getBoolean("secure"),
								it.getLong("expirationDate"),
								it.getBoolean("hostOnly"),
								it.getBoolean("httpOnly"),
								it.getString("name"),
								it.getString("path"),
								it.getString("value"),
								it.tryGetString("partitionKey"),
								it.getString("sameSite"),
								it.getBoolean("session")
							)
						} catch (_: Exception) {
							null
						}
					} ?: emptyList())
				}
				BrowserHelperTask.GetCookieCount -> {
					cookieCountJobs[id]?.complete(JSONObject(payload).getInt("count"))
				}
				BrowserHelperTask.InvalidTask -> {
					Log.w("You.com", "Received an invalid result from the browser helper with type=$rawType")
				}
			}
		}
	}
}
