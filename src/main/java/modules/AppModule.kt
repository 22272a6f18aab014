package modules

import android.app.Application
import android.content.Context
import com.quavivan.chat.YouApplication
import app.buildconfig.BuildKonfigEnv
import app.buildconfig.ConfigProvider
import app.clipboard.ClipboardProvider
import app.connection.ConnectionService
import app.context.ContextHolder
import app.di3.DependencyBindings
import app.di3.KodeinBindingsLambda
import app.connection.ConnectionMonitor
import app.pdf.PdfCache
import app.pdf.PdfLoader
import app.startup2.StartupScreenState
import org.kodein.di.DI
import org.kodein.di.bindSingleton
import app.session2.SessionTracker
import app.engagement.BrazeClient
import org.kodein.di.instance
import review.ReviewService

/**
 * Imported by the platform block (DispatchingLambda case 10) after its own bindings: the plain
 * Application and Context, the build settings, the Android helpers built from it, connectivity, the
 * session tracker, the review service, the PDF cache and the Braze client.
 */
val AppModule = DI.Module("app") {
    bindSingleton<Application> { instance<YouApplication>() }
    bindSingleton<Context> { instance<Context>("application") }
    bindSingleton { BuildKonfigEnv.instance }
    bindSingleton<ConfigProvider> { instance<BuildKonfigEnv>() }
    bindSingleton { DependencyBindings(3).invoke(this) as ContextHolder }
    bindSingleton<ClipboardProvider> { DependencyBindings(6).invoke(this) as ClipboardProvider }
    bindSingleton { KodeinBindingsLambda(26).invoke(this) as StartupScreenState }
    bindSingleton { KodeinBindingsLambda(28).invoke(this) as ConnectionMonitor }
    bindSingleton<ConnectionService> { KodeinBindingsLambda(29).invoke(this) as ConnectionService }
    bindSingleton { SessionTracker(instance()) }
    bindSingleton { ReviewService(instance("application"), instance(), instance(), instance()) }
    bindSingleton { PdfCache(instance()) }
    bindSingleton<PdfLoader> { instance<PdfCache>() }
    bindSingleton { BrazeClient(instance("application")) }
}
