package actions

import analytics.events.WorkflowAction

/**
 * Takes the app's analytics actions and sends the events they build to the backend.
 */
interface ActionHandler {
    fun track(action: WorkflowAction)
}
