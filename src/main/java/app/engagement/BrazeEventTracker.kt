package app.engagement

import kotlinx.coroutines.CoroutineScope

/** Holds the Braze client and the scope Braze event work runs in; bound once for the app. */
class BrazeEventTracker(val brazeClient: BrazeClient, val scope: CoroutineScope)
