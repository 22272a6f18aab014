package app.subscriptions

interface Titled : Described {
    /**
     * Adds a title (the offer) to the product and base plan from Described.
     */
    val title: String?
}
