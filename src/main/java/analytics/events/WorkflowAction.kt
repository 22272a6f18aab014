package analytics.events

/**
 * An analytics action: builds the event sent to the backend.
 */
interface WorkflowAction {
    suspend fun execute(): EventDTO
}
