/*
 * The exhaustive when expressions in AuthResult cover AbortOutcome and SuccessOutcome.
 */
package app.chat.stream

internal sealed interface AuthOutcome
