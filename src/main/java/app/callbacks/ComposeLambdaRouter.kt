/*
 * Captures four arguments plus a changed value and replays one of six composable calls when
 * invoked with a composer and an int. The int passed to invoke is ignored, and the stored
 * changedBits is used instead. Each constructor decides which field holds which argument, and the
 * branch for its kind casts the fields back from the same slots. A mismatch between the
 * constructor used and the kind shows up as a ClassCastException at invoke time.
 */
package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/** Restart lambda that re-invokes one of several composables with its captured arguments; [kind] selects which. **/
class ComposeLambdaRouter private constructor(
    val kind: Int,
    val scope: Any?,
    val content: Any?,
    val changedBits: Int,
    val navigator: Any?,
    val extra: Any?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Stores selection in scope, modifier in content, onChange in navigator and body in extra
     * under kind 2, and branch 2 reads each back from that slot.
     */
    constructor(modifier: Modifier, selection: J.r_2, onChange: Function1<*, *>, body: X.a_2, changedBits: Int) :
        this(2, selection, modifier, changedBits, onChange, body)

    /**
     * Kind comes from the caller. Any value outside 0 to 4 reaches the else branch, so scope,
     * navigator, content and extra must then fit the types cast there.
     */
    constructor(scope: Any?, content: Any?, navigator: Any?, extra: Any?, changedBits: Int, kind: Int) :
        this(kind, scope, content, changedBits, navigator, extra)

    /**
     * Fixes kind at 5, which reaches the else branch: onClick is read back from navigator,
     * modifier from content and update from extra.
     */
    constructor(state: u.g_2, onClick: Function0<*>, modifier: Modifier, update: Function1<*, *>, changedBits: Int) :
        this(5, state, modifier, changedBits, onClick, update as Lambda<*>)

    override fun invoke(composer: Composer, changed: Int): Unit = when (kind) {
        0 -> {
            A.L.b(
                scope as i7.e_2,
                content as Modifier,
                navigator as A.h0_2,
                extra as M1.l_2,
                composer,
                P.d_2.W(changedBits or 1),
            )
        }
        1 -> {
            A.L.c(
                scope as Function0<*>,
                content as Modifier,
                navigator as A.h0_2,
                extra as Function2<*, *, *>,
                composer,
                P.d_2.W(changedBits or 1),
            )
        }
        2 -> {
            p8.H_2.c(
                content as Modifier,
                scope as J.r_2,
                navigator as Function1<*, *>,
                extra as X.a_2,
                composer,
                P.d_2.W(changedBits or 1),
            )
        }
        3 -> {
            h9.l_2.g(
                scope as N.s0_2,
                content as Function0<*>,
                navigator as y.A0_2,
                extra as X.a_2,
                composer,
                P.d_2.W(changedBits or 1),
            )
        }
        // Kind 4 calls c on scope itself and passes content, navigator and extra in field order.
        4 -> {
            (scope as X.a_2).c(content, navigator, extra, composer, P.d_2.W(changedBits) or 1)
        }
        else -> {
            u.n_2.c(
                scope as u.g_2,
                navigator as Function0<*>,
                content as Modifier,
                extra as Function1<*, *>,
                composer,
                P.d_2.W(changedBits or 1),
            )
        }
    }
}
