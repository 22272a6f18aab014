package inappmessage

import analytics.events.WorkflowAction

/**
 * A null event is allowed and counts toward equality.
 */
data class ContinueAction(
    val event: WorkflowAction?
) : InAppMessageAction {
    override fun getAction(): WorkflowAction? = event

    override fun toString(): String = "Continue(event=$event)"
}
