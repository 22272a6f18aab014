package conversation

/** What the open chat is doing. */
enum class LoadingState {
    Idle,
    Fetching,
    Generating,
    Polling,
}
