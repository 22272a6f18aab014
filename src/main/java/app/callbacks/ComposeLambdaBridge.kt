/*
 * Keeps the arguments of one composable call and replays that call when invoked with a composer.
 * The private primary constructor stores a kind code. Each secondary constructor either fixes the
 * code or passes it through, and places its own parameters into the shared fields. invoke switches
 * on kind, casts the fields back to the types that branch expects and passes them on. So the
 * meaning of scope, arg, flags and content depends on kind.
 */
package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/** Restart lambda that re-invokes one of several composables with its captured arguments; [kind] selects which. **/
class ComposeLambdaBridge private constructor(
    val kind: Int,
    val scope: Any?,
    val arg: Any?,
    val flags: Int,
    val content: Any?,
    val changedBits: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Fixes kind at 0, so invoke casts scope back to A.U_2 and passes content through uncast.
     */
    constructor(scope: A.U_2, arg: Any?, flags: Int, content: Any?, changedBits: Int) :
        this(0, scope, arg, flags, content, changedBits)

    /**
     * Kind comes from the caller: 2 reaches the interop branch, and any value other than 0, 1 or 2
     * falls to the else branch, whose casts must then hold.
     */
    constructor(scope: Function<*>, arg: Any?, content: Function<*>, flags: Int, changedBits: Int, kind: Int) :
        this(kind, scope, arg, flags, content, changedBits)

    /**
     * Fixes kind at 1, so branch 1 recovers scope as A.e0_2 and content as X.a_2.
     */
    constructor(arg: Any?, flags: Int, scope: A.e0_2, content: X.a_2, changedBits: Int) :
        this(1, scope, arg, flags, content, changedBits)

    override fun invoke(composer: Composer, changed: Int): Unit = when (kind) {
        0 -> {
            A.L.f(
                scope as A.U_2,
                arg,
                flags,
                content,
                composer,
                P.d_2.W(changedBits or 1),
            )
        }
        1 -> {
            A.L.d(
                arg,
                flags,
                scope as A.e0_2,
                content as X.a_2,
                composer,
                P.d_2.W(changedBits or 1),
            )
        }
        // In kinds 2 and else, flags gets its low bit set and changedBits is passed unchanged as a
        // separate last argument, the reverse of kinds 0 and 1.
        2 -> {
            androidx.compose.ui.viewinterop.a_2.a(
                scope as Function1<*, *>,
                arg as Modifier,
                content as Function1<*, *>,
                composer,
                P.d_2.W(flags or 1),
                changedBits,
            )
        }
        else -> {
            A2.a_2.H(
                scope as Function0<*>,
                arg as Y0.r_2,
                content as X.a_2,
                composer,
                P.d_2.W(flags or 1),
                changedBits,
            )
        }
    }
}
