package com.quavivan.chat.ui.component.chrp

import P.m_2
import android.graphics.PorterDuffColorFilter
import android.os.Build

internal class RenameChatIcon(
    private val renameIcon: n0.c_2,
    private val renameChat: String
) : k8.n_2 {

    /**
     * Untyped entry point: a non-Number changed value or a composer that is not an m_2 throws
     * ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as m_2, (changed as Number).toInt())
        return X7.B_2.a
    }

    fun invoke(composer: m_2, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 3) == 2) {
            // Assumes the composer is also a P.q_2; otherwise this cast fails before anything is
            // drawn.
            val composerImpl = composer as P.q_2
            if (composerImpl.D()) {
                composerImpl.Q()
                return
            }
        }
        val modifier: b0.s_2 = androidx.compose.foundation.layout.c_2.j(b0.p_2.b, K6.a0_2.e)
        // The tint is read from the composer on every run, not cached.
        val tint = N3.a_2.d(composer, 0)
        // Tint filter; blend-mode filter on API 29+, porter-duff fallback below
        val colorFilter = i0.n_2(
            tint, 5,
            if (Build.VERSION.SDK_INT >= 29) i0.o_2.a.a(tint, 5)
            else PorterDuffColorFilter(i0.O_2.F(tint), i0.O_2.I(5))
        )
        I6.h_2.d(renameIcon, renameChat, modifier, null, null, 0.0f, colorFilter, composer, 384, 56)
    }
}
