/*
 * Outcome variant holding the exception that caused the failure.
 */
package app.chat.tasks

data class Failure(val ex: Exception) : Outcome
