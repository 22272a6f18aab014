/*
 * Follows a tracked pointer across repeated Main and Final event passes, storing in current the
 * change that matches it each round. Tracking ends once any Final change satisfies b(), the
 * tracked pointer is released with nothing else pressed, or the Main-pass test computed into done
 * holds.
 */
package app.state

import kotlin.jvm.internal.Ref
import t0.H_2
import t0.b_2
import t0.k_2
import t0.u_2
import t0.v_2
import t0.w_2

suspend fun collectState(scope: b_2, tracked: Ref.ObjectRef<w_2>, current: Ref.ObjectRef<w_2?>) {
    val pointerScope = scope as H_2
    var mainEvent = pointerScope.a(k_2.Main)
    var done = mainEvent.a.all { u_2.c(it) } ||
        (mainEvent.a.any { it.b() || u_2.g(it, pointerScope.e.w, pointerScope.g()) })
    var finalEvent = pointerScope.a(k_2.Final)

    while (true) {
        if (finalEvent.a.any { it.b() }) {
            done = true
        }
        if (GestureDetection.isPointerReleased(mainEvent, tracked.element.a)) {
            // The tracked pointer went up: continue with another pressed pointer, if any.
            val pressed = mainEvent.a.firstOrNull { it.d }
            if (pressed != null) {
                tracked.element = pressed
                current.element = pressed
            } else {
                done = true
            }
        } else {
            // current becomes null when no change in this event matches the tracked pointer's a
            // under v_2.a.
            current.element = mainEvent.a.firstOrNull { v_2.a(it.a, tracked.element.a) }
        }
        // Checked only after current is updated, so the last event's matching pointer is still
        // recorded before the loop exits.
        if (done) break
        mainEvent = pointerScope.a(k_2.Main)
        done = mainEvent.a.all { u_2.c(it) } ||
            (mainEvent.a.any { it.b() || u_2.g(it, pointerScope.e.w, pointerScope.g()) })
        finalEvent = pointerScope.a(k_2.Final)
    }
}
