package autherrors

/** Failure of an authentication flow run in the embedded browser. */
class FlowException(message: String, cause: Throwable? = null) : Exception(message, cause)
