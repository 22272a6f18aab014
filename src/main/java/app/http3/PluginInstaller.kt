/*
 * Installs a three-argument handler as an interceptor on one of the client's pipelines, with kind
 * choosing the pipeline, the phase and the number passed to PluginHandlerAdapter.
 */
package app.http3

import app.plugins.PluginHandlerAdapter
import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook

class PluginInstaller(val kind: Int) :
    ClientHook<Function<*>> {

    override fun install(client: HttpClient, handler: Function<*>) {
        // Throws ClassCastException if the handler is not a Function3.
        val typedHandler = handler as Function3<*, *, *, *>
        // Kinds 0 and 3 both reach the else branch, so requestInstaller and secondRequestInstaller
        // install the same interceptor.
        when (kind) {
            1 -> client.f.intercept(y7.f_2.f,
                PluginHandlerAdapter(typedHandler, null, 3))
            2 -> client.h.intercept(y7.a_2.g,
                PluginHandlerAdapter(typedHandler, null, 4))
            else -> client.g.intercept(w7.h_2.h,
                PluginHandlerAdapter(typedHandler, null, 5))
        }
    }

    companion object {
        @JvmField
        val requestInstaller = PluginInstaller(0)
        @JvmField
        val responseInstaller = PluginInstaller(1)
        @JvmField
        val loggingInstaller = PluginInstaller(2)
        @JvmField
        val secondRequestInstaller = PluginInstaller(3)
    }
}
