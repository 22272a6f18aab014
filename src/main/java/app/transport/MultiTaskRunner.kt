package app.transport

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.account.EmailUpdate
import app.billing.ids.ObfuscatedIds
import app.common.Checks
import app.components.DependencyContainer
import app.diagnostics.Logs
import app.diagnostics.DiagnosticLogger
import app.encoders.EncoderException
import app.encoding.JsonEncoderConfig
import app.encoding.JsonObjectWriter
import app.factories.InstanceFactory
import app.helpers.AppUtils
import app.logging.CustomTag
import app.logging.ErrorCode
import app.logging.LogTag2
import app.logging.TokenTag
import app.diagnostics.Logger2
import app.messages.tasks.TaskFailureMessage
import app.billing.AndroidPaymentsWrapper
import app.payments.PendingPurchase
import app.billing.PurchaseResult
import app.billing.PurchaseStatus
import app.payments.flow.PurchaseFlow
import app.payments.logging.Lambda
import app.preferences.AppSettings
import app.queries.ContextQuery
import app.readers.DroppedEventsReader
import app.chat.model.ModelFactory
import app.snapshot.Registry
import app.sync.GuardedAction
import app.tasks.Task
import app.tasks.TaskCompleteListener
import app.tasks.TaskContinuation
import app.tasks.TaskExecutionException
import app.tasks.TaskImpl
import app.transport.backend.TransportConfig
import app.transport.backend.TransportRequest
import app.transport.context.TransportTarget
import app.transport.metrics.ClientMetrics
import app.json2.JsonValueEncoder
import app.transport.scheduling.PendingWorkInitializer
import app.transport.scheduling.UploadTask
import app.transport.store.ExpiredEventsCleanup
import app.transport.store.LocalEventStore
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.braze.BrazeUser
import com.braze.events.IValueCallback
import com.braze.managers.b0_2
import com.braze.models.cards.ICardListener
import com.braze.ui.UserJavascriptInterfaceBase
import com.google.android.gms.internal.play_billing.r_2
import com.google.firebase.messaging.J_2
import com.google.firebase.messaging.L
import com.google.firebase.messaging.y_2
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * One class serving several callback interfaces: kind selects the branch and payload is cast to
 * whatever that branch expects, so a mismatched pair fails with ClassCastException.
 */
class MultiTaskRunner(val kind: Int, val payload: Any?) :
    TaskCompleteListener, GuardedAction, InstanceFactory, TaskContinuation, IValueCallback<Any>, ICardListener,
    PurchasesUpdatedListener {

    /**
     * Uses kind 10; registerListener casts payload back to Function2.
     */
    constructor(callback: Function2<*, *, *>) : this(10, callback)

    /**
     * Expects o to be a TransportRequest and payload a TransportConfig. Connection and encoding
     * failures are turned into status codes instead of being thrown.
     */
    fun sendRequest(o: Any?): com.google.android.gms.internal.play_billing.r_2 {
        val request = o as TransportRequest
        val config = payload as TransportConfig

        val url = request.url

        // Level 4 is Log.INFO; the check skips formatting when that level is off.
        if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
            Log.i("TRuntime.CctTransportBackend", String.format("Making request to: %s", url))
        }
        val urlConnection =
            URLConnectionInstrumentation.openConnection(request.url.openConnection()) as HttpURLConnection
        // The connect timeout is fixed at 30 seconds; the read timeout comes from config.
        urlConnection.connectTimeout = 30000
        urlConnection.readTimeout = config.readTimeout
        urlConnection.doOutput = true
        // Redirects are not followed here; 301, 302 and 307 are handed back with the Location URL.
        urlConnection.instanceFollowRedirects = false

        urlConnection.requestMethod = "POST"
        urlConnection.setRequestProperty(
            "User-Agent",
            String.format("datatransport/%s android/", "3.1.9")
        )
        // The body is written through GZIPOutputStream below, so this header has to match it.
        urlConnection.setRequestProperty("Content-Encoding", "gzip")
        urlConnection.setRequestProperty("Content-Type", "application/json")
        urlConnection.setRequestProperty("Accept-Encoding", "gzip")

        val apiKey = request.apiKey
        if (apiKey != null) {
            urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        // ConnectException and UnknownHostException must be caught before IOException, which would
        // otherwise absorb them as 400. The writer is flushed inside the gzip block so buffered
        // text reaches the compressor before closing writes the gzip trailer.
        try {
            urlConnection.outputStream.use { out ->
                GZIPOutputStream(out).use { gzipOS ->
                    val encoderConfig = config.encoder.source as JsonEncoderConfig
                    val writer = JsonObjectWriter(
                        BufferedWriter(OutputStreamWriter(gzipOS)),
                        encoderConfig.objectEncoders,
                        encoderConfig.valueEncoders,
                        encoderConfig.fallbackEncoder,
                        encoderConfig.ignoreNullValues
                    )
                    writer.encode(request.body)
                    writer.finish()
                    writer.jsonWriter.flush()
                }
            }
        } catch (ex: ConnectException) {
            AppUtils.error("CctTransportBackend", "Couldn't open connection, returning with 500", ex)
            return r_2(500, null, 0L)
        } catch (ex: UnknownHostException) {
            AppUtils.error("CctTransportBackend", "Couldn't open connection, returning with 500", ex)
            return r_2(500, null, 0L)
        } catch (ex: EncoderException) {
            AppUtils.error("CctTransportBackend", "Couldn't encode request, returning with 400", ex)
            return r_2(400, null, 0L)
        } catch (ex: IOException) {
            AppUtils.error("CctTransportBackend", "Couldn't encode request, returning with 400", ex)
            return r_2(400, null, 0L)
        }

        // Exceptions from here on are not caught in this method and reach the caller.
        val statusCode = urlConnection.responseCode
        if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
            Log.i("TRuntime.CctTransportBackend", String.format("Status Code: %d", statusCode))
        }

        AppUtils.debug(
            urlConnection.getHeaderField("Content-Type"),
            "CctTransportBackend",
            "Content-Type: %s"
        )
        AppUtils.debug(
            urlConnection.getHeaderField("Content-Encoding"),
            "CctTransportBackend",
            "Content-Encoding: %s"
        )

        // HttpURLConnection has no constant for 307, hence the literal.
        if (statusCode == HttpURLConnection.HTTP_MOVED_PERM || statusCode == HttpURLConnection.HTTP_MOVED_TEMP || statusCode == 307) {
            val redirect = urlConnection.getHeaderField("Location")
            return r_2(statusCode, URL(redirect), 0L)
        }

        // Any other non-200 status returns without reading the response body.
        if (statusCode != HttpURLConnection.HTTP_OK) {
            return r_2(statusCode, null, 0L)
        }

        var `in` = urlConnection.inputStream
        try {
            // The response is decompressed only when the server labels it gzip.
            if ("gzip" == urlConnection.getHeaderField("Content-Encoding")) {
                `in` = GZIPInputStream(`in`)
            }
            // The third argument is the waitMillis parsed from the JSON response body.
            `in`.use { inputStream ->
                return r_2(
                    statusCode, null,
                    JsonValueEncoder.readLong(
                        BufferedReader(InputStreamReader(inputStream))
                    )
                        .waitMillis
                )
            }
        } finally {
            `in`.close()
        }
    }

    /**
     * The read and the write of Registry.observers happen together under Registry.lock, so
     * concurrent calls cannot interleave between them.
     */
    fun registerListener() {
        val b = payload as Function2<*, *, *>
        synchronized(Registry.lock) {
            Registry.observers = Registry.observers.p(b)
        }
    }

    override fun getFlow(container: DependencyContainer): Any? {
        return payload
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        if (list != null) {
            val purchase = list.firstOrNull()
            if (purchase != null) {
                val accountId = purchase.accountIdentifiers?.obfuscatedAccountId
                val profileId = purchase.accountIdentifiers?.obfuscatedProfileId
                val ids =
                    if (accountId == null && profileId == null) null else ObfuscatedIds(profileId, 4, false)
                if (ids != null) {
                    val key = ids.profileId
                    if (key != null) {
                        Logs.logInfo(
                            DiagnosticLogger.logger(), LogTag2, false, null, null, null, null,
                            EmailUpdate(key, 15), 2046
                        )
                        // When no pending purchase matches the key, no callback is completed.
                        val orDefault = (payload as AndroidPaymentsWrapper).pendingPurchases[key] as PendingPurchase?
                        if (orDefault != null) {
                            Logs.logInfo(
                                DiagnosticLogger.logger(), LogTag2, false, null, null, null, null,
                                EmailUpdate(key, 16), 2046
                            )
                            val code = billingResult.responseCode
                            // Code 7 is logged as ItemAlreadyOwned and completes no callback.
                            if (code != 7) {
                                val callback = orDefault.callback
                                val reference = orDefault.reference
                                // Only success passes the purchase details on; every other outcome
                                // passes null.
                                when (code) {
                                    0 -> {
                                        Logs.logInfo(
                                            DiagnosticLogger.logger(), LogTag2, false, null, null, null, null,
                                            PurchaseFlow(3), 2046
                                        )
                                        callback.complete(
                                            PurchaseResult(
                                                PurchaseStatus.Success,
                                                orDefault.details, reference
                                            )
                                        )
                                    }

                                    1 -> {
                                        Logs.logInfo(
                                            DiagnosticLogger.logger(), LogTag2, false, null, null, null, null,
                                            PurchaseFlow(4), 2046
                                        )
                                        callback.complete(
                                            PurchaseResult(
                                                PurchaseStatus.Cancelled,
                                                null, reference
                                            )
                                        )
                                    }

                                    // Codes 4 and 5 both complete with Failure but log different
                                    // error codes and flow steps.
                                    4 -> {
                                        Logs.logError(
                                            DiagnosticLogger.logger(), LogTag2, false, "AndroidPaymentsWrapper",
                                            "PurchasesUpdatedListener.onPurchasesUpdated", null, billingResult.debugMessage,
                                            ErrorCode.ItemUnavailable, null, PurchaseFlow(8), 1382
                                        )
                                        callback.complete(
                                            PurchaseResult(
                                                PurchaseStatus.Failure,
                                                null, reference
                                            )
                                        )
                                    }

                                    5 -> {
                                        Logs.logError(
                                            DiagnosticLogger.logger(), LogTag2, false, "AndroidPaymentsWrapper",
                                            "PurchasesUpdatedListener.onPurchasesUpdated", null, billingResult.debugMessage,
                                            ErrorCode.PaymentFailed, null, PurchaseFlow(6), 1382
                                        )
                                        callback.complete(
                                            PurchaseResult(
                                                PurchaseStatus.Failure,
                                                null, reference
                                            )
                                        )
                                    }

                                    // These codes are all reported as a failure to connect
                                    -1, 2, 3, 12 -> {
                                        Logs.logWarning(
                                            DiagnosticLogger.logger(), LogTag2, false, "AndroidPaymentsWrapper",
                                            "PurchasesUpdatedListener.onPurchasesUpdated", null, billingResult.debugMessage,
                                            ErrorCode.UnableToConnectForPayment, null, PurchaseFlow(5), 1382
                                        )
                                        callback.complete(
                                            PurchaseResult(
                                                PurchaseStatus.UnableToConnect,
                                                null, reference
                                            )
                                        )
                                    }

                                    else -> {
                                        // Unlisted codes are logged with the raw code and
                                        // completed as Failure.
                                        Logs.logError(
                                            DiagnosticLogger.logger(), LogTag2, false, "AndroidPaymentsWrapper",
                                            "PurchasesUpdatedListener.onPurchasesUpdated", null, billingResult.debugMessage,
                                            ErrorCode.PaymentFailed, null, Lambda(code, 23), 1382
                                        )
                                        callback.complete(
                                            PurchaseResult(
                                                PurchaseStatus.Failure,
                                                null, reference
                                            )
                                        )
                                    }
                                }
                            } else {
                                Logs.logWarning(
                                    DiagnosticLogger.logger(),
                                    LogTag2,
                                    false,
                                    "AndroidPaymentsWrapper",
                                    "PurchasesUpdatedListener.onPurchasesUpdated",
                                    null,
                                    billingResult.debugMessage,
                                    ErrorCode.ItemAlreadyOwned,
                                    null,
                                    PurchaseFlow(7),
                                    1382
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 5 reads the dropped-event counts into ClientMetrics, 6 runs ExpiredEventsCleanup with a
     * retention cutoff, 7 clears the drop table and stamps the upload time, and anything else
     * schedules each target returned by the query.
     */
    override fun execute(): Any? {
        when (kind) {
            5 -> {
                val store = payload as LocalEventStore
                val builder = y_2(7)
                builder.c = null
                builder.d = ArrayList<Any>()
                builder.e = null
                builder.b = ""
                val map = HashMap<Any, Any>()
                val database = store.getDatabase()
                // setTransactionSuccessful is reached only if the cursor was read without
                // throwing; endTransaction always runs, so a failure rolls the transaction back.
                database.beginTransaction()
                val metrics = try {
                    val result = LocalEventStore.tryWithCursor(
                        SQLiteInstrumentation.rawQuery(
                            database,
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            emptyArray<String>()
                        ),
                        DroppedEventsReader(store, map, builder, 4)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return metrics
            }

            6 -> {
                val store = payload as LocalEventStore
                // Cutoff is now minus retention: a clock time of 900,000,000 ms with a retention
                // of 604,800,000 ms passes 295,200,000 to the cleanup.
                val cutoff = store.clock.getTime() - store.config.retentionMillis
                val count = store.inTransaction(ExpiredEventsCleanup(store, cutoff)) as Int
                return count
            }

            7 -> {
                val store = (payload as UploadTask).eventStore as LocalEventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // Both statements share one transaction, so the drop rows are cleared and the
                    // upload time stamped together or not at all.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }

            else -> {
                val initializer = payload as PendingWorkInitializer
                @Suppress("UNCHECKED_CAST")
                val targets = (initializer.store as LocalEventStore).inTransaction(ContextQuery(10)) as Iterable<TransportTarget>
                for (target in targets) {
                    initializer.scheduler.schedule(target, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Requires a finished task. Cancellation throws CancellationException, an IOException is
     * rethrown as it is, and any other exception is wrapped in TaskExecutionException.
     */
    override fun then(task: Task): Any? {
        val impl = task as TaskImpl
        // complete, canceled, exception and result are read under one lock so they are seen
        // consistently.
        val result = synchronized(impl.lock) {
            Checks.checkState("Task is not yet complete", impl.complete)
            if (impl.canceled) {
                throw CancellationException("Task is already canceled.")
            }
            val exception = impl.exception
            if (exception is IOException) {
                throw exception
            }
            if (exception != null) {
                throw TaskExecutionException(exception)
            }
            impl.result
        }
        val bundle = result as Bundle?

        if (bundle != null) {
            // The keys are checked in order registration_id, unregistered, error; the first
            // present one decides the outcome.
            val s = bundle.getString("registration_id")
            if (s != null) {
                return s
            } else {
                val s2 = bundle.getString("unregistered")
                if (s2 != null) {
                    return s2
                }

                val s3 = bundle.getString("error")
                // An error of RST becomes INSTANCE_ID_RESET; any other error string becomes the
                // IOException message.
                if ("RST" == s3) {
                    throw IOException("INSTANCE_ID_RESET")
                }

                if (s3 != null) {
                    throw IOException(s3)
                }

                // A bundle with none of the three keys is logged with a stack trace and treated
                // like a null result.
                Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        } else {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
    }

    /**
     * Any kind not listed here casts payload to ScheduledFuture and cancels it without
     * interrupting a run in progress.
     */
    override fun onComplete(h: Task) {
        when (kind) {
            1 -> {
                if (h.isSuccessful()) {
                    // On success the result is stored as a String through the third delegated
                    // property of AppSettings.
                    val value = h.getResult() as String
                    val settings = payload as AppSettings
                    val property = AppSettings.delegatedProperties[2]
                    settings.stringPreference.setValue(value, property)

                    Logs.logDebug(DiagnosticLogger.logger(), TokenTag, Logger2(6))
                } else {
                    Logs.logError(
                        DiagnosticLogger.logger(), TokenTag, false, null, null,
                        h.getException(), null, null, null, TaskFailureMessage(
                            h, 0
                        ), 1982
                    )
                }
            }

            3 -> {
                b0_2.a(payload as b0_2, h)
            }

            4 -> {
                (payload as () -> Any?).invoke()

                // This log runs after the callback, so a throwing callback skips it.
                Logs.logInfo(
                    DiagnosticLogger.logger(),
                    CustomTag("In-App Review Complete"),
                    false, null, null, null, null,
                    ModelFactory(24),
                    2046
                )
            }

            12 -> {
                J_2.b(payload as Intent)
            }

            13 -> {
                (payload as L).b.d(null)
            }

            else -> {
                (payload as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    /**
     * Both casts are unchecked at the call site; a value that is not a BrazeUser throws
     * ClassCastException.
     */
    override fun onSuccess(value: Any) {
        @Suppress("UNCHECKED_CAST")
        UserJavascriptInterfaceBase.Companion.a(payload as (BrazeUser) -> Unit, value as BrazeUser)
    }
}
