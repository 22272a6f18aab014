package app.startup

import analytics.AnalyticsTracker

/** Registered with SessionTracker at start: each new session's metric goes to [tracker]. */
class EventForwardingListener(val tracker: AnalyticsTracker)
