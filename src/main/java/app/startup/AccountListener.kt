package app.startup

import app.auth2.AuthSyncListener
import app.chat2.AgentSelectionViewModel
import auth.AuthState
import kotlinx.coroutines.launch

/** Resets the chat service's agents when the signed-in user changes. */
class AccountListener(val chat: AgentSelectionViewModel) : AuthSyncListener {
    override fun onUserChanged(oldUser: AuthState?, newUser: AuthState?) {
        StartupRegistry.platform.scope?.launch { chat.resetAgents(false) }
    }
}
