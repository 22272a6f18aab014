/*
 * Acts as a LifecycleOwner factory that never returns: invoking it throws IllegalStateException
 * through error().
 */
package ui.lifecycle

internal object LocalLifecycleOwnerDefault :
    Function0<androidx.lifecycle.LifecycleOwner> {
    override fun invoke(): androidx.lifecycle.LifecycleOwner = error(
        "CompositionLocal LocalLifecycleOwner not present"
    )
}
