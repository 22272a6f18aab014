package result

data class Failure(val type: NetworkErrorState) : APIResult {
    /**
     * A Failure is its own error, so callers can read error without casting.
     */
    override val error: Failure = this
    override val isLoading = false
    override val isConnected: Boolean = true

    override val isRetryable: Boolean
        get() = type.isLoading
}
