package app.startup

import app.platform.DescopeFlowController
import com.quavivan.chat.ui.utils.LifecycleAware
import kotlinx.coroutines.CoroutineScope

/** Process-wide state shared by YouApplication and AppLifecycleObserver. */
object StartupRegistry {
    val platform = AppCore()
}

/** The app core: the platform set at start, the app scope and the listeners started in onCreate. */
class AppCore {
    var platformCode: DescopeFlowController? = null
    var scope: CoroutineScope? = null
    var chatListener: Any? = null
    var sessionListener: Any? = null
    var eventListener: Any? = null
    var accountListener: Any? = null
    val lifecycleAwares = mutableListOf<LifecycleAware>()

    fun platform(): DescopeFlowController = platformCode!!

    /** Keeps [component] for onPause if it is lifecycle-aware. */
    fun register(component: Any) {
        if (component is LifecycleAware) lifecycleAwares.add(component)
    }
}
