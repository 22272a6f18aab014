package diagnostics

/** Which log level the debug screen's level popup edits: the captured one or the one shown. */
enum class LogLevelPopupMode {
    Capture,
    View,
}
