package app.defaults

/**
 * Empty action
 *
 */
object EmptyAction : () -> Any? {

    /**
     * Returns null, so it can fill any slot that needs an () -> Any? callback.
     */
    override fun invoke(): Any? {
        // Empty action.
        return null
    }
}
