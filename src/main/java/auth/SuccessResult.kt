package auth

data class SuccessResult(
    val result: Any,
) : AuthRepository {
    /**
     * A success runs only this callback, so ifFailure on it gives null.
     */
    override fun <R> ifSuccess(onSuccess: (SuccessResult) -> R): R? = onSuccess(this)

    override fun <R> ifFailure(onFailure: (FailureResult) -> R): R? = null

    override fun toString(): String = "Success(result=$result)"
}
