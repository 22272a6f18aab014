package app.subscriptions

/** A subscription load is running. */
data object DisconnectedState
