package result

/**
 * result is nullable and untyped; callers must cast it to the type they expect.
 */
data class Success(val result: Any?) : APIResult {
    override val isLoading = true
    override val isConnected: Boolean = false

    // Only a Failure can be viewed as one; on a Success this cast always throws
    override val error: Failure
        get() = this as Failure
    override val isRetryable = false
}
