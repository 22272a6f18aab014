/*
 * Builds a retry-wait log message from a shared, mutable delay.
 */
package app.chat.tasks

import kotlin.jvm.internal.Ref

class RetryLogLambda(val attempt: Ref.LongRef, val prefix: String?) : () -> Any? {

	/**
	 * A 500 delay with prefix "sync" gives "waiting 500ms to try sync again".
	 */
	override fun invoke() = "waiting ${attempt.element}ms to try ${prefix?.let { "${it} " } ?: ""}again"
}
