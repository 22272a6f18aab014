// Stand-in for Mozilla Android Components feature-session (mozilla.components.feature.session): the engine's link to the history storage.
package mozilla.components.feature.session

import mozilla.components.concept.storage.HistoryStorage

// Handed to the engine so the pages it visits can go to [historyStorage] (opened on first use).
class HistoryDelegate(private val historyStorage: Lazy<HistoryStorage>)
