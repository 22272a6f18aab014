/*
 * Failure branch of RepositoryResponse: ifFailure runs its callback with this instance, while
 * ifSuccess skips its callback and returns null.
 */
package auth

data class FailureResult<out E>(
    val ex: E
) : RepositoryResponse<Nothing, E> {
    override fun <R> ifSuccess(onSuccess: (SuccessResult<Nothing>) -> R): R? = null

    override fun <R> ifFailure(onFailure: (FailureResult<E>) -> R): R? = onFailure(this)

    override fun toString(): String = "Failure(ex=$ex)"
}
