/*
 * Success branch of RepositoryResponse: ifSuccess runs its callback with this instance and returns
 * the callback's value; ifFailure returns null without calling its callback.
 */
package auth

data class SuccessResult<out T>(
    val result: T,
) : RepositoryResponse<T, Nothing> {
    override fun <R> ifSuccess(onSuccess: (SuccessResult<T>) -> R): R? = onSuccess(this)

    override fun <R> ifFailure(onFailure: (FailureResult<Nothing>) -> R): R? = null

    override fun toString(): String = "Success(result=$result)"
}
