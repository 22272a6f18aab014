package chat.result

/**
 * result is nullable and untyped; callers must cast it to the type they expect.
 */
data class ApiSuccess(val result: Any?) : ConnectionStatus {
    override fun isLoading() = true
    override fun isConnected(): Boolean = false

    // Only a Failure can be viewed as one; on a Success this cast always throws
    override fun getError(): ApiFailure = this as ApiFailure
    override fun isRetryable() = false
}
