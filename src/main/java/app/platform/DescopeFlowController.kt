package app.platform

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The Android platform handed to the app core at start: the application ([first]) and a scope that
 * lives as long as the process ([second]).
 */
class DescopeFlowController(val first: Application) {
    val second: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
