package com.quavivan.chat.ui.view

import K.m2_2
import P.l_2
import P.m_2
import P.q_2
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import app.logging.LayoutSettings
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import z.c_2

/**
 * Row content for one selectable log level.
 *
 * @property items Backing log-level list.
 * @property setLogLevel Level-selection consumer.
 * @property onDismiss Dismiss callback after selection.
 */
public class LogLevelItemContent(
    private val items: List<Any?>,
    private val setLogLevel: Function1<Any?, Unit>,
    private val onDismiss: Function0<Unit>,
) : Lambda<Unit>(4), Function4<c_2, Int, m_2, Int, Unit> {
    /**
     * Renders a log-level row.
     *
     * @param scope Lazy-list item scope.
     * @param index Index of this row.
     * @param composer Current composer.
     * @param changed Composition change flags.
     */
    public override fun invoke(
        scope: c_2,
        index: Int,
        composer: m_2,
        changed: Int,
    ): Unit {
        var dirty: Int
        // Change bits for scope (4 or 2) and index (32 or 16) are worked out here only when the
        // caller left them unset.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as q_2).f(scope)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as q_2).d(index)) 32 else 16)
        }
        // 0x93 selects bits 1, 2, 16 and 128. An early return is possible only at 146 (0x92),
        // meaning 2, 16 and 128 are set and bit 1 is clear.
        if ((dirty and 0x93) == 146) {
            val skipping = composer as q_2
            if (skipping.D()) {
                skipping.Q()
                return
            }
        }
        // Every entry of items must be a LayoutSettings; any other type throws ClassCastException
        // here.
        val level: LayoutSettings = items[index] as LayoutSettings
        val composerImpl = composer as q_2
        composerImpl.W(200094498)
        val rowModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.e(b0.p_2.b, 48f),
                1.0f)
        composerImpl.W(-132087544)
        // level is a key because the click lambda captures it. Without it, a row reused at another
        // index would select the old level.
        val keysChanged = composerImpl.f(setLogLevel) or composerImpl.f(level) or composerImpl.f(onDismiss)
        var rememberedClick = composerImpl.M()
        if (keysChanged || rememberedClick === l_2.a) {
            // The level is set before the dismiss callback runs.
            rememberedClick = {
                setLogLevel.invoke(level)
                onDismiss.invoke()
            }
            composerImpl.g0(rememberedClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = rememberedClick as () -> Unit
        composerImpl.q(false)
        val click = androidx.compose.foundation.c_2.c(rowModifier, false, null, onClick, 7)
        m2_2.b(level.name, click, AgentsComposeUtils.foregroundColor(0, composerImpl), 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composerImpl, 0, 0, 131064)
        composerImpl.q(false)
    }
}
