package di

import org.kodein.di.DI
import org.kodein.di.DirectDI

/**
 * The app's Kodein container, published by AppLifecycleObserver once it is built. Reading
 * [diDirect] before that throws UninitializedPropertyAccessException.
 */
object DiHolder {
    lateinit var diInstance: DI

    lateinit var diDirect: DirectDI

    /** Set only after both holders are assigned. */
    @Volatile
    var isReady: Boolean = false

    val isInitialized: Boolean
        get() = isReady

    /** The Descope SDK, assigned by SdkSetupJob (in this build DescopeFlowWrapper.initialize). */
    lateinit var sdk: Any

    fun direct(): DirectDI = diDirect
}

val diDirect: DirectDI
    get() = DiHolder.diDirect

val sdk: Any
    get() = DiHolder.sdk
