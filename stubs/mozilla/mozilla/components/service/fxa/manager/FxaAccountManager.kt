// Stand-in for Mozilla Android Components service-firefox-accounts (mozilla.components.service.fxa.manager): keeps the account observers; there is no sign-in service here, so no account is ever authenticated.
package mozilla.components.service.fxa.manager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import mozilla.components.concept.sync.AccountObserver

class FxaAccountManager {
    private val observers = mutableListOf<AccountObserver>()

    // Adds observer; with an owner it is removed again when the owner is destroyed.
    fun register(observer: AccountObserver, owner: LifecycleOwner? = null, autoPause: Boolean = false) {
        synchronized(observers) { observers.add(observer) }
        owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                synchronized(observers) { observers.remove(observer) }
            }
        })
    }
}
