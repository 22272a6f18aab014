package app.chat.tasks

import auth.AuthState
import app.diagnostics.DiagnosticLogger

/**
 * Each kind value picks one branch and sets the types that first and second are cast to, so a
 * wrong pair throws ClassCastException only when invoked.
 */
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

	constructor(error: Throwable?, logger: DiagnosticLogger) : this(5, error, logger) {
		// loads the Platform entries
		Platform.iOS
	}

	override fun invoke(): Any? {
		return when (kind) {
			0 -> "Received permission grants for request of ${(first as RequestPermissions).permissions.toList()}: ${second as IntArray?}"
			4 -> "ChatService AuthListener update - old=${first as AuthState?}, new=${second as AuthState?}"
			// Kind 5 and, the other kinds being cut (see the README), any other value.
			else -> {
				// A null error yields null on both paths; only non-Android platforms pass the
				// stack trace through messageMapper.
				val error = first as Throwable?
				if (Platform.Android.isCurrent()) error?.let { it.stackTraceToString() }
				else error?.let { (second as DiagnosticLogger).sanitizer.invoke(it.stackTraceToString()) as String }
			}
		}
	}
}
