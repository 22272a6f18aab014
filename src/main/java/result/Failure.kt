/*
 * Wraps a NetworkErrorState as a failed ConnectionStatus; getError returns this same instance.
 */
package chat.result

data class ApiFailure(val type: NetworkErrorState) : ConnectionStatus {
    override fun getError(): ApiFailure = this
    override fun isLoading() = false
    override fun isConnected(): Boolean = true

    override fun isRetryable(): Boolean = type.isRetryable
}
