package inappmessage

import analytics.events.WorkflowAction

/**
 * A null event is allowed and counts toward equality.
 */
data class ContinueAction(
    override val event: WorkflowAction?
) : InAppMessageAction {
    override fun toString(): String = "Continue(event=$event)"
}
