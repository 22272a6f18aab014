package com.quavivan.chat.ui.component.chrp

import P.m_2
import android.graphics.PorterDuffColorFilter
import android.os.Build

internal class FavoriteIcon(
    private val isStarred: Boolean,
    private val filledStar: n0.c_2,
    private val unfilledStar: n0.c_2,
    private val removeFromFavorites: String,
    private val addToFavorites: String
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
            val composerImpl = composer as P.q_2
            if (composerImpl.D()) {
                composerImpl.Q()
                return
            }
        }
        val modifier: b0.s_2 = androidx.compose.foundation.layout.c_2.j(b0.p_2.b, K6.a0_2.e)
        // Read once so the icon and the description come from the same value and always describe
        // the same state.
        val starred = isStarred
        val icon = if (starred) filledStar else unfilledStar
        // Same choice as FavoriteText, so label and description match when both get the same
        // strings.
        val contentDescription = if (starred) removeFromFavorites else addToFavorites
        val tint = N3.a_2.d(composer, 0)
        // Tint filter; blend-mode filter on API 29+, porter-duff fallback below
        I6.h_2.d(
            icon, contentDescription, modifier, null, null, 0.0f,
            i0.n_2(
                tint, 5,
                if (Build.VERSION.SDK_INT >= 29) i0.o_2.a.a(tint, 5)
                else PorterDuffColorFilter(i0.O_2.F(tint), i0.O_2.I(5))
            ),
            composer, 384, 56
        )
    }
}
