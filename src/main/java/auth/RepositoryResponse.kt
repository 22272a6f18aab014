package auth

/** The outcome of an auth request: a [SuccessResult] or a [FailureResult]. */
sealed interface RepositoryResponse<out T, out E> {
    fun <R> ifSuccess(onSuccess: (SuccessResult<T>) -> R): R?

    fun <R> ifFailure(onFailure: (FailureResult<E>) -> R): R?
}
