/*
 * Runs one of two behaviors chosen by caseId when invoked with a single argument. Case 14 chains
 * two functions held in receiver and captured, feeding both the same argument. Every other id
 * treats the argument as a Kodein DI.Builder and registers the app's bindings: the application
 * object, its Context, shared singletons, per-lookup providers and two tagged HTTP clients. It
 * then imports AppModule into the same builder.
 */
package app.lambda

import android.content.Context
import repository.ChatRepository
import com.quavivan.chat.YouApplication
import com.quavivan.chat.ui.utils.StatusBarManager
import io.ktor.client.HttpClient
import org.kodein.di.DI
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import focus.FocusRequests
import modules.AppModule
import modules.ApplicationProvider
import modules.ModuleFactory
import modules.ModuleProvider
import app.chat2.NotificationController
import org.kodein.type.generic
import app.chat2.ChatSession
import app.preferences.AppSettings
import storage.AppStorage
import app.chat.tasks.ActivityProvider
import app.chat.tasks.ActivityScope

/**
 * What receiver and captured must hold depends on caseId, and the casts in invoke enforce it: two
 * functions for case 14, two YouApplication instances for the other ids.
 */
public class DispatchingLambda(
    /** Internal lambda dispatch id. */
    public val caseId: Int,

    @JvmField
    public val receiver: Any?,

    @JvmField
    public val captured: Any?,
) : Function1<Any?, Any?> {
    /**
     * Returns Unit on both paths, so callers get nothing from the wrapped functions or the
     * bindings.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            14 -> {
                // Receiver may be null, in which case only captured runs; when present it always
                // runs before captured.
                val receiver1 = receiver as Function1<Any?, Any?>?
                receiver1?.let { it(p1) }
                // Captured must be non-null and a function; otherwise this cast throws
                // ClassCastException after receiver has already run.
                val captured1 = captured as Function1<Any?, Any?>
                captured1(p1)
                Unit
            }
            // caseId 10 and, the other cases being cut (see the README), any other value.
            else -> {
                // Any id other than 14 reaches this cast, so a non-builder argument throws
                // ClassCastException before anything is bound.
                val builder = p1 as DI.Builder
                val application = receiver as YouApplication
                val applicationCreator = ApplicationProvider(application, 1)
                val applicationScope = builder.scope
                val applicationType = generic<YouApplication>()
                val contextType = builder.contextType
                // Binds the receiver under YouApplication with no tag; all Singleton bindings here
                // pass true for sync and null for the reference maker.
                builder.Bind(null, null, Singleton(applicationScope, contextType, builder.explicitContext, applicationType, null, true, applicationCreator))

                val capturedApplication = captured as YouApplication
                // Context comes from captured, not receiver, and is tagged "application", so
                // Context lookups must name that tag.
                val contextCreator = ApplicationProvider(capturedApplication, 0)
                val contextScope = builder.scope
                val contextBindingType = generic<Context>()
                builder.Bind("application", null, Singleton(contextScope, contextType, builder.explicitContext, contextBindingType, null, true, contextCreator))

                // The remaining bindings reuse the builder's scope and context type, so they share
                // the module's lifetime rules.
                val settingsCreator = ModuleFactory(28)
                val settingsScope = builder.scope
                val settingsType = generic<AppSettings>()
                builder.Bind(null, null, Singleton(settingsScope, contextType, builder.explicitContext, settingsType, null, true, settingsCreator))

                val storageCreator = ModuleFactory(29)
                val storageScope = builder.scope
                val storageType = generic<AppStorage>()
                builder.Bind(null, null, Singleton(storageScope, contextType, builder.explicitContext, storageType, null, true, storageCreator))

                val connectionCreator = ModuleProvider(0)
                val connectionScope = builder.scope
                val connectionType = generic<HttpClient>()
                builder.Bind(null, null, Singleton(connectionScope, contextType, builder.explicitContext, connectionType, null, true, connectionCreator))

                val sseCreator = ModuleProvider(1)
                val sseScope = builder.scope
                val sseType = generic<HttpClient>()
                // This is a second HttpClient binding. Only the "sse" tag tells it apart
                // from the untagged one above, so both must keep distinct tags.
                builder.Bind("sse", null, Singleton(sseScope, contextType, builder.explicitContext, sseType, null, true, sseCreator))

                val activityProviderCreator = ModuleProvider(2)
                val activityProviderType = generic<ActivityProvider>()
                // Provider runs its creator on every request, as in case 5, so each lookup
                // gets a new ActivityProvider. The Singletons keep one instance.
                builder.Bind(null, null, Provider(contextType, activityProviderType, activityProviderCreator))

                val notificationCreator = ModuleProvider(3)
                val notificationScope = builder.scope
                val notificationType = generic<NotificationController>()
                builder.Bind(null, null, Singleton(notificationScope, contextType, builder.explicitContext, notificationType, null, true, notificationCreator))

                val statusBarCreator = ModuleProvider(4)
                val statusBarScope = builder.scope
                val statusBarType = generic<StatusBarManager>()
                builder.Bind(null, null, Singleton(statusBarScope, contextType, builder.explicitContext, statusBarType, null, true, statusBarCreator))

                // ChatSession is a Provider like ActivityProvider, so each lookup builds a new
                // session rather than sharing one.
                val sessionCreator = ModuleProvider(6)
                val sessionType = generic<ChatSession>()
                builder.Bind(null, null, Provider(contextType, sessionType, sessionCreator))

                val repositoryCreator = ModuleProvider(13)
                val repositoryScope = builder.scope
                val repositoryType = generic<ChatRepository>()
                builder.Bind(null, null, Singleton(repositoryScope, contextType, builder.explicitContext, repositoryType, null, true, repositoryCreator))

                val activityScopeCreator = ModuleFactory(26)
                val activityScopeType = generic<ActivityScope>()
                // Lookups must use the exact tag "activityScope"; an untagged ActivityScope
                // request finds no binding here.
                builder.Bind("activityScope", null, Provider(contextType, activityScopeType, activityScopeCreator))

                val focusCreator = ModuleFactory(27)
                val focusScope = builder.scope
                val focusType = generic<FocusRequests>()
                // The tag string must match exactly at the lookup site; the untagged FocusRequests
                // type has no binding here.
                builder.Bind("MainActivity.focusRequests", null, Singleton(focusScope, contextType, builder.explicitContext, focusType, null, true, focusCreator))

                // The import comes after the local bindings, and the override argument above is
                // null, so an AppModule binding with the same type and tag would clash with one of
                // these.
                builder.import(AppModule)
                Unit
            }
        }
    }
}
