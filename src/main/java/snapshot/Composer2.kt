package snapshot

/**
 * The composer a ComposeScope belongs to: it resolves the scope's index for a composable and
 * drops the scope when released.
 */
interface Composer2 {
    fun resolveIndexIn(scope: ComposeScope, composable: Any?): Int

    fun removeScope()
}
