/*
 * guestID and promotionDismissalsPref are read-only and every other member is a var, so an
 * implementation must accept assignment to each; userSubscription is the only nullable member.
 */
package app.preferences

import chatcache.CachedChatThread
import app.subscriptions.SubscriptionInfo
import auth.AuthState
import app.chat.model.ActionItem

/** The settings the shared chat code reads and writes; [AppSettings] stores them. */
interface SettingsAPI {
    val guestID: String
    var agent: ActionItem
    var recentAgents: List<ActionItem>
    var recentAgentsNoDefaults: List<ActionItem>
    var cachedThreads: List<CachedChatThread>
    var loginState: AuthState
    var userSubscription: SubscriptionInfo?
    var appLaunches: Int
    var chatsCreated: Int
    val promotionDismissalsPref: SerializedPreference<Set<String>>
    var onboardingDisplayed: Boolean
}
