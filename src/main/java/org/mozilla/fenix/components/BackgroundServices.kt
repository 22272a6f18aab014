package org.mozilla.fenix.components

import mozilla.components.service.fxa.manager.FxaAccountManager
import mozilla.components.support.utils.RunWhenReadyQueue

/**
 * Services that run behind the screens: the account manager. [accountManagerAvailableQueue] runs
 * its tasks once the account manager has been built.
 */
class BackgroundServices {
    val accountManagerAvailableQueue = RunWhenReadyQueue()

    val accountManager by lazy {
        FxaAccountManager().also { accountManagerAvailableQueue.ready() }
    }
}
