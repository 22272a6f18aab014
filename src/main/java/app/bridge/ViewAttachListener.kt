/*
 * Ties a view, its focus owner and a scope together, and uses that scope's context as its own.
 * observeLayout runs a block that combines an A.q0_2 initializer, the shared pending reference and
 * a ClipboardSyncCoroutine session.
 */
package app.bridge

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ViewAttachListener(
    val view: View,
    val focusOwner: O0.C_2,
    val scope: CoroutineScope,
) : CoroutineScope {

    val pending = AtomicReference<Any?>(null)

    suspend fun observeLayout(coordinates: H.A_2): Nothing {
        val initializer = A.q0_2(3, coordinates, this)
        val session = ClipboardSyncCoroutine(this)
        // Declared Nothing, so this call returns only by cancellation or by an exception.
        coroutineScope(b0.v_2(initializer, pending, session, null))
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
