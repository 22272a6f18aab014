package app.subscriptions

/**
 * A store plan known by its product id ([summary]) and base plan ([displayName]); Titled extends
 * it with a title.
 */
interface Described {
    val summary: String

    val displayName: String
}
