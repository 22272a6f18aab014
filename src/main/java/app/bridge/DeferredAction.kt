/*
 * Packs one of four deferred operations into a no-argument function chosen by kind. Owner and
 * argument are cast to fixed types only when invoked, so a mismatched pairing throws
 * ClassCastException at call time, not at construction. Kind 1 returns true and the others return
 * Unit.
 */
package app.bridge

import app.focus.FocusTarget
import app.nav.StateEntry
import app.nav.StateHost
import app.panel.ClosePanelAction
import app.panel.PanelState
import app.panel.PanelValue
import app.registry.KeyedRegistry
import app.text.TextFieldFocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeferredAction(
    val owner: Any?,
    val argument: Any?,
    val enabled: Boolean,
    val kind: Int,
) : () -> Any {
    /**
     * Takes the same four values with enabled first, so callers can pass either order.
     */
    constructor(enabled: Boolean, owner: Any?, argument: Any?, kind: Int) : this(owner, argument, enabled, kind)

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                if (enabled) (owner as KeyedRegistry).store.unregister(argument as String)
                return Unit
            }
            1 -> {
                val state = owner as TextFieldFocusState
                if (!state.hasFocus()) {
                    (argument as FocusTarget).requestFocus()
                } else if (!enabled) {
                    // Reached only when the field already has focus, and only when enabled is
                    // false.
                    state.keyboardController?.show()
                }
                return true
            }
            2 -> {
                if (enabled) {
                    val controller = owner as PanelState
                    val isDismissed = controller.swipeState.confirmValueChange(PanelValue.Closed)
                    // A false answer from the swipe state leaves the panel open and launches
                    // nothing.
                    if (isDismissed) {
                        (argument as CoroutineScope).launch(
                            block = ClosePanelAction(controller),
                        )
                    }
                }
                return Unit
            }
            else -> {
                StateHost.update(owner as StateHost, argument as StateEntry, enabled)
                return Unit
            }
        }
    }
}
