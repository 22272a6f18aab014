/*
 * Renders the debug row that shows whether logs are captured and lets the user change it. invoke
 * may return early depending on the change flags; otherwise it builds one row holding the "Capture
 * logs" label and a switch. Both the row click and the switch report the new state through
 * setLogCapture, and the class holds no state beyond its two constructor values.
 */
package com.quavivan.chat.ui.view

import K.G1_2
import K.m2_2
import P.d_2
import P.l_2
import P.m_2
import P.q_2
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import com.quavivan.chat.ui.theme.YouAppThemeKt
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import y.r0_2
import y.u0_2
import z.c_2

/**
 * Debug content for the log-capture state.
 *
 * @property setLogCapture Consumer for the desired capture state.
 * @property logCaptureEnabled Current capture state.
 */
public class LogCaptureToggleContent(
    private val setLogCapture: Function1<Boolean, Unit>,
    private val logCaptureEnabled: Boolean,
) : Function3<c_2, m_2, Int, Unit> {
    /**
     * Renders a clickable row with a label and a switch for controlling log capture.
     *
     * @param scope Lazy-list item scope.
     * @param composer Current composer.
     * @param changed Composition change flags.
     */
    public override fun invoke(
        scope: c_2,
        composer: m_2,
        changed: Int,
    ): Unit {
        // Masking with 0x11 keeps bits 0 and 4, so only a value like 16 (bit 4 set, bit 0 clear)
        // reaches the early-return check; 17 or 0 always renders.
        if ((changed and 0x11) == 16) {
            val skipping = composer as q_2
            if (skipping.D()) {
                skipping.Q()
                return
            }
        }
        val modifier = b0.p_2.b
        val fillMaxWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val composerImpl = composer as q_2
        composerImpl.W(570973539)
        // The toggle lambda is rebuilt and stored only when either captured value changed or the
        // slot holds the l_2.a marker; otherwise the stored one is reused.
        val keysChanged = composerImpl.f(setLogCapture) or composerImpl.g(logCaptureEnabled)
        var rememberedToggle = composerImpl.M()
        if (keysChanged || rememberedToggle === l_2.a) {
            // Flips the current state, so with capture enabled a click passes false.
            rememberedToggle = { setLogCapture.invoke(!logCaptureEnabled) }
            composerImpl.g0(rememberedToggle)
        }
        val onToggle = rememberedToggle as () -> Unit
        composerImpl.q(false)
        // Makes the whole full-width row clickable with the remembered toggle, not only the
        // switch.
        val clickable = androidx.compose.foundation.c_2.c(fillMaxWidth, false, null, onToggle, 7)
        val centerVertically = b0.b_2.k
        val rowPolicy = r0_2.b(y.l_2.a, centerVertically, composerImpl, 48)
        val rowKeyHash = composerImpl.P_3
        val rowLocals = composerImpl.m()
        val rowMaterialized = b0.a_2.d(composerImpl, clickable)
        val nodeConstructor = z0.k_2.b
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.j0()
        }
        d_2.R(composerImpl, rowPolicy, z0.k_2.f)
        d_2.R(composerImpl, rowLocals, z0.k_2.e)
        val setKeyHash = z0.k_2.g
        if (composerImpl.O || composerImpl.M() != rowKeyHash) {
            AgentsComposeUtils.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        d_2.R(composerImpl, rowMaterialized, z0.k_2.d)
        val rowScope = u0_2.a
        val foreground = AgentsComposeUtils.foregroundColor(0, composerImpl)
        m2_2.b("Capture logs", null, foreground, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0,
                131066)
        y.e_2.b(composerImpl, rowScope.c(modifier, true))
        // The switch gets the current state and setLogCapture directly, so it reports its own new
        // value.
        G1_2.a(logCaptureEnabled, setLogCapture, null, false, null,
                l8.a_2.n(YouAppThemeKt.getTheme(composerImpl, 0).colors.brand, composerImpl, 1022), composerImpl, 0, 28)
        composerImpl.q(true)
    }
}
