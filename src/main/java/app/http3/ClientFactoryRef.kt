package app.http3

/**
 * Constructor reference that creates a new [ClientFactory].
 */
internal object ClientFactoryRef {
    /**
     * Each call creates a fresh ClientFactory, and nothing is cached.
     */
    val FACTORY: () -> ClientFactory = ::ClientFactory
}
