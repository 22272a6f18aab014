package app.preferences

import app.chatcache.CachedChatThread
import app.subscriptions.SubscriptionInfo
import com.quavivan.chat.data.model.authentication.LoginState
import com.quavivan.chat.data.model.chat.Agent

/** The settings the shared chat code reads and writes; [AppSettings] stores them. */
interface SettingsAPI {
    val guestID: String
    var agent: Agent
    var recentAgents: List<Agent>
    var recentAgentsNoDefaults: List<Agent>
    var cachedThreads: List<CachedChatThread>
    var loginState: LoginState
    var userSubscription: SubscriptionInfo?
    var appLaunches: Int
    var chatsCreated: Int
    val promotionDismissalsPref: SerializedPreference<Set<String>>
    var onboardingDisplayed: Boolean
}
