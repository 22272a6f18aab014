/*
 * Wraps one untyped delegate and serves several interfaces by casting it on each call. The print
 * methods cast it to LogWriter, log casts it to an SLF4J Logger, accept casts it to
 * ParcelableRequest, and d casts it to s.z_2. Which constructor ran decides which of these calls
 * can succeed, and a call that needs a different type from the one the delegate holds throws
 * ClassCastException.
 */
package app.http3

import android.os.Parcel
import app.logging.LogWriter
import app.parcel.ParcelableCallback
import app.parcel.ParcelableClient
import app.parcel.ParcelableRequest
import app.parcel.ParcelableSession
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import io.ktor.client.HttpClient
import java.io.Serializable
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AppLogger : LogSink, RemoteCall<ParcelableClient, Any>, w.b_2 {
    /**
     * Set once by a constructor and never reassigned, so its runtime type fixes for the object's
     * lifetime which methods work.
     */
    val delegate: Any?

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /** Logs through the SLF4J logger of [HttpClient]. */
    constructor() {
        delegate = LoggerFactory.getLogger(HttpClient::class.java)
    }

    constructor(source: l.n_2) {
        delegate = y1.a_2(source)
    }

    fun print(message: Any?) {
        (delegate as LogWriter).write(1, message)
    }

    /**
     * Builds the parcel for the remote call, writing the callback binder that completes task first
     * and the request token second, and sends it with code 2 through the client's session; Parcel
     * fields are read back in write order, so these two writes must stay in this order.
     */
    override fun accept(client: ParcelableClient, task: TaskCompletionSource<Any>) {
        val request = delegate as ParcelableRequest
        val callback = ParcelableCallback(task)
        val session = client.service as ParcelableSession
        val parcel: Parcel = session.obtainParcel()
        parcel.writeStrongBinder(callback)
        parcel.writeString(request.token)
        session.transact(parcel, 2)
    }

    fun print(arg: Any?, format: String?) {
        (delegate as LogWriter).write(arg, 1, format)
    }

    fun print(format: String?, arg1: Any?, arg2: Any?) {
        (delegate as LogWriter).write(1, arg1, arg2, format)
    }

    override fun d(
        scope: app.state.J0_2,
        offset: Float,
        velocity: Float,
        onStep: w.f_2,
        continuation: w.i
    ): Any? {
        // The result is cast to w.a_2 only when the call did not suspend, because
        // COROUTINE_SUSPENDED has to be returned unchanged for the caller to suspend.
        val result = w.o_2.a(scope, offset, s.f_2.b(0.0f, velocity, 28), delegate as s.z_2, onStep, continuation)
        return if (result !== COROUTINE_SUSPENDED) result as w.a_2 else result
    }

    fun printValue(format: String?, value: Serializable?) {
        (delegate as LogWriter).write(value, 4, format)
    }

    fun printMessage(message: String?) {
        (delegate as LogWriter).write(3, message)
    }

    override fun log(message: String) {
        (delegate as Logger).info(message)
    }
}
