package app.ui.model

/** The app-wide events screens send through ChatActions.sendType for a dialog or notice. */
enum class TypingEvent {
    NoNetworkConnection,
    UpgradeUnavailable,
    UpgradeUnavailableFreemium,
    EnablePermissions,
    PaymentPending,
    PaymentFailure,
    SharingFailure,
}
