package app.subscriptions

/** No subscription load is running. */
data object IdleState
