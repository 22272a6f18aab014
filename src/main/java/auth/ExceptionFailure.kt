/*
 * An AuthEvent carrying the exception behind a failure; toString labels it Failure.
 */
package auth

data class ExceptionFailure(
    val ex: Exception
) : AuthEvent {
    override fun toString(): String = "Failure(ex=$ex)"
}
