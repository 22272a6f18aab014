/*
 * Sealed result type; Success and Failure implement it.
 */
package app.chat.tasks

sealed interface Outcome
