/*
 * Wraps an integer selector and an untyped payload as a callable. Invoking it casts the payload to
 * the type that selector expects, then builds a message, a one-element list or a token count, or
 * cancels a Job.
 */
package app.notification.deferred

import analytics.events.NamedEntity
import app.auth2.DescopeFlowWrapper
import app.chat.model.StreamingSearchResponse
import app.image.Error
import kotlinx.coroutines.Job

class SwitchTask(val x: Int, val payload: Any?) : () -> Any? {
    /**
     * A payload of the wrong type for its selector throws ClassCastException, and every unlisted
     * selector treats the payload as a Job.
     */
    override fun invoke(): Any? = when (x) {

        2 -> "image loading error: " + (payload as Error)

        11 -> listOf(payload as Pair<*, *>)

        19 -> "Logged attribution event: " + (payload as NamedEntity).name

        25 -> "primary provider " + (payload as DescopeFlowWrapper).platform + " is initialized"

        28 -> (payload as StreamingSearchResponse).answer.tokens.size

        else -> {
            (payload as Job).cancel(null)
            Unit
        }
    }
}
