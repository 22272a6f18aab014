package app.startup

import app.auth2.AuthProvider
import app.chat2.AgentSelectionViewModel
import app.featureflags.FeatureFlags
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/** Starts the feature flags (AppLifecycleObserver.onCreate, app scope). */
fun FlagsLoadJob(flags: FeatureFlags, completion: Any?): suspend CoroutineScope.() -> Unit = {
    flags.initialize()
}

/**
 * Once the flags have loaded, identifies them again whenever the signed-in user changes; runs for
 * the life of the process.
 */
fun FlagsSyncJob(flags: FeatureFlags, auth: AuthProvider, completion: Any?): suspend CoroutineScope.() -> Unit = {
    flags.awaitReady()
    auth.authState.collect { flags.reportIfEligible() }
}

/** Reloads the chat service's data after the endpoint changed, then completes [restartSignal]. */
fun ChatRestartTask(chat: AgentSelectionViewModel, restartSignal: CompletableDeferred<Unit>, completion: Any?): suspend CoroutineScope.() -> Unit = {
    chat.reloadData()
    restartSignal.complete(Unit)
}
