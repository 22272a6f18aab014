package auth

data class FailureResult(
    val ex: SsoError
) : AuthRepository {
    /**
     * A failure never runs the success callback and gives null instead.
     */
    override fun <R> ifSuccess(onSuccess: (SuccessResult) -> R): R? = null

    override fun <R> ifFailure(onFailure: (FailureResult) -> R): R? = onFailure(this)

    override fun toString(): String = "Failure(ex=$ex)"
}
