package app.bridge

import pelbevel.ApiClient
import com.quavivan.chat.DescopeActivity
import kotlin.jvm.internal.FunctionReferenceImpl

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
            // Kind 3 and, the Braze start-up kind being cut (see the README), any other value.
            else -> {
                (this.receiver as DescopeActivity).finish()
                Unit
            }
        }
    }
}
