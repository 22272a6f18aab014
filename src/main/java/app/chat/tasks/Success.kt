/*
 * Outcome variant wrapping a successful result of any type T.
 */
package app.chat.tasks

data class Success<T>(val result: T) : Outcome
