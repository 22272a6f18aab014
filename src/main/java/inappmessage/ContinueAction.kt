/*
 * Button action carrying an optional workflow event, which getAction returns as is and toString
 * shows.
 */
package inappmessage

import analytics.events.WorkflowAction
import kotlinx.serialization.Serializable

@Serializable
data class ContinueAction(
    val event: WorkflowAction?
) : InAppMessageAction {
    override fun getAction(): WorkflowAction? = event

    override fun toString(): String = "Continue(event=$event)"
}
