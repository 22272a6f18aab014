package com.quavivan.chat.ui.component.chrp

import K.m2_2
import P.m_2
import com.quavivan.chat.ui.theme.YouAppThemeKt

internal class FavoriteText(
    private val isStarred: Boolean,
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
        // The label offers the opposite of the current state: removal when starred, adding
        // otherwise.
        m2_2.b(
            if (isStarred) removeFromFavorites else addToFavorites, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, YouAppThemeKt.getTheme(composer, 0).getType().bodyMedium, composer, 0, 0, 65534
        )
    }
}
