package app.featureflags

import android.app.Application
import app.chat.tasks.EventSender
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.A_2
import com.launchdarkly.sdk.android.B_2
import com.launchdarkly.sdk.android.I_2
import com.launchdarkly.sdk.android.j_2
import com.launchdarkly.sdk.android.q_2
import com.launchdarkly.sdk.c_2
import java.util.concurrent.atomic.AtomicInteger

class LaunchDarklyIdentifier(private val application: Application) {
    private val state: EventSender = EventSender()
    /**
     * Must be assigned before identify2 runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var client: B_2

    companion object {
        /**
         * Shared by every instance, so the most recent identify2 call wins.
         */
        @JvmField
        var currentContext: LDContext? = null
    }

    fun identify2(
        guestId: String,
        country: String,
        email: String,
        userCreatedAt: String,
        firstKnownInstalledAppVersion: String,
    ) {
        val contextBuilder = LDContext.a(c_2.b, guestId)
        contextBuilder.d("country", country)
        contextBuilder.d("email", email)
        contextBuilder.d("userCreatedAt", userCreatedAt)
        contextBuilder.d("firstKnownInstalledAppVersion", firstKnownInstalledAppVersion)
        val context = contextBuilder.a()
        // Set before validation, so it holds the new context even when that context is rejected
        // below.
        currentContext = context
        // An invalid context is only logged and reported; no instance is touched, but
        // client.flush() still runs.
        if (!context.p()) {
            (client.e.a as x5.a_2).b(context.c(), 3, "identify() was called with an invalid context: {}")
            val error = "Invalid context: ${context.c()}"
            I_2(error)
        } else {
            val future = A_2()
            val contexts = B_2.g.d(context)
            val instances = client.d()
            // Starts at the number of instances; every instance reports to the same finishOne.
            val counter = AtomicInteger(instances.size)
            val finishOne = q_2(counter, future)
            instances.values.forEach {
                // Every field is copied from the old config except contexts, which takes the new
                // value.
                val newConfig = B5.b_2(
                    it.a.b,
                    it.a.d,
                    it.a.e,
                    it.a.f,
                    it.a.g,
                    it.a.a,
                    contexts,
                    it.a.i,
                    it.a.c,
                    it.a.j as Boolean?,
                    it.a.k,
                )
                it.a = j_2(
                    newConfig,
                    it.a.l as D5.p_2,
                    it.a.m,
                    it.a.n,
                    it.a.o,
                    it.a.p,
                )
                it.b.d(contexts)

                it.d.apply {
                    val oldSourceFactory = n.get()
                    val previousContext = o.getAndSet(contexts)
                    // An unchanged context, by identity or equals, completes at once instead of
                    // restarting.
                    if (previousContext === contexts || previousContext.equals(contexts)) {
                        finishOne.onSuccess(null)
                    } else {
                        val startInBackground =
                            oldSourceFactory != null && !oldSourceFactory.a(!b.h.get(), contexts)
                        if (startInBackground) {
                            finishOne.onSuccess(null)
                        } else {
                            // Here finishOne is handed on rather than completed immediately.
                            e(true, finishOne)
                        }
                    }
                }

                val eventSender = it.c
                val eventData = D5.r_2(System.currentTimeMillis(), contexts)

                // The event is queued only while g reads false.
                if (!eventSender.a.g.get()) eventSender.a.d(1, eventData)
            }
        }
        // Runs on both the invalid and valid paths.
        client.flush()
    }
}
