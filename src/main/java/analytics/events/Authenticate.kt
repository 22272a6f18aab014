package analytics.events

public data class Authenticate(val loginType: ModalEvent) : WorkflowAction {
    /**
     * The login type itself is the logged event; no screen or chat data.
     */
    override suspend fun execute() = buildEventWithDefaults(EventCategory.Authentication, loginType)
}
