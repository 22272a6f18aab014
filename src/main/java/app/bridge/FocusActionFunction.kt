package app.bridge

import pelbevel.ApiClient
import com.quavivan.chat.DescopeActivity
import kotlin.jvm.internal.FunctionReferenceImpl
import app.coroutines.CoroutineLauncher
import app.diagnostics.Diagnostics
import app.helpers.AppUtils
import app.logging.CustomTag
import app.startup.BrazeInitializer
import app.startup.BrazeSetup
import app.support.MessageSupplier

/**
 * A zero-argument function reference whose invoke() branches on kind, so one class serves many
 * bound callbacks. The receiver must be the type that kind's branch casts it to, or invoke()
 * throws ClassCastException.
 */
class FocusActionFunction : FunctionReferenceImpl, () -> Any? {

    @JvmField
    val kind: Int

    /**
     * Fills in the reflection metadata only: kind 4 describes ApiClient.onUnauthorized and
     * every other kind describes DescopeActivity.finish. invoke() still dispatches on kind alone.
     */
    constructor(kind: Int, receiver: Any?) : super(
        0,
        receiver,
        if (kind == 4) ApiClient::class.java else DescopeActivity::class.java,
        if (kind == 4) "onUnauthorized" else "finish",
        if (kind == 4) "onUnauthorized()V" else "finish()V",
        0
    ) {
        this.kind = kind
    }

    /**
     * kind is kept apart from the reflection metadata, so the name and signature given here do not
     * affect which branch invoke() runs.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /** Every kind returns Unit. */
    override fun invoke(): Any? {
        return when (kind) {
            4 -> {
                ApiClient.handleUnauthorized(this.receiver as ApiClient)
                Unit
            }
            3 -> {
                (this.receiver as DescopeActivity).finish()
                Unit
            }
            else -> {
                // Every kind not listed above lands here, so any receiver other than BrazeSetup
                // fails the cast.
                val setup = this.receiver as BrazeSetup
                AppUtils.logDebug(
                    Diagnostics.logger(),
                    CustomTag("Example Braze"),
                    false,
                    null,
                    null,
                    null,
                    null,
                    MessageSupplier(4),
                    2046
                )
                // Starts Braze setup asynchronously in the scheduler's scope, so invoke() returns
                // before initialization completes.
                CoroutineLauncher.launchCoroutine(
                    setup.scheduler.scope,
                    null,
                    null,
                    BrazeInitializer(setup.application, setup, null),
                    3
                )
                Unit
            }
        }
    }
}
