package pelbevel

/** The log messages of the stream tokens that cannot be shown. */
object DispatchSupplier {
    val invalidToken: () -> Any? = { "Received an SSE token that could not be decoded" }
    val unknownToken: () -> Any? = { "Received an SSE token of unknown type" }
    val cachedChatFailure: () -> Any? = { "The cached chat could not be loaded" }
    val errorToken: () -> Any? = { "Received an error SSE token" }
}
