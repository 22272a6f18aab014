package app.di

import app.di3.BridgesAndroidModule
import app.di3.KodeinBindingsLambda
import org.kodein.di.DI

/**
 * The app's Kodein modules, imported by the container's init block (TaskDispatcher kind 27) around
 * the platform module.
 */
object AppModules {
    /** Core singletons: HTTP session, log submission, JSON, chat actions, clocks. */
    val baseModule = DI.Module("base", init = KodeinBindingsLambda(6) as DI.Builder.() -> Unit)

    /** The API client (the chat stream session). */
    val dataModule = DI.Module("data", init = KodeinBindingsLambda(17) as DI.Builder.() -> Unit)

    /** Auth, billing, analytics, flags and chat-screen services. */
    val serviceModule = DI.Module("service", init = KodeinBindingsLambda(20) as DI.Builder.() -> Unit)

    /** View model providers. */
    val uiModule = DI.Module("ui", init = KodeinBindingsLambda(21) as DI.Builder.() -> Unit)

    /** Android bridges: Descope, payments, Braze, LaunchDarkly, logging. */
    val platformModule = BridgesAndroidModule.module
}
