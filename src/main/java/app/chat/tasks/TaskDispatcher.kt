/*
 * Carries a selector and a captured target, and on invoke combines the target with the incoming
 * item. Depending on the selector, it records an auth outcome in a BooleanRef or fills a
 * RequestBuilder with a path, Referer header, JSON content type and a typed body. It can also test
 * the item against the target, or assemble a DI container. The DI branch imports the base module,
 * runs the caller's configuration block, then imports four more modules in a fixed order.
 */
package app.chat.tasks

import app.di.AppModules
import app.logging.NewRelicMetric
import app.logging.SumoLogRequest
import app.chat.stream.RequestBuilder
import app.request.setContentType
import io.ktor.http.ContentType
import pelbevel.NetworkErrorMapper
import app.chat.stream.AuthResult
import auth.AuthSuccess
import io.ktor.util.reflect.typeInfo
import kotlin.jvm.internal.Ref
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import org.kodein.di.DI

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class TaskDispatcher(private val selector: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return when (selector) {
            // This writes into the caller's BooleanRef and sets it to true only when the result
            // equals AuthSuccess.
            3 -> {
                (target as Ref.BooleanRef).element = (item as AuthResult) == AuthSuccess
                Unit
            }

            4 -> {
                val builder = item as RequestBuilder
                builder.appendPath("/api/instrumentation")
                builder.setHeader("Referer", NetworkErrorMapper.referer())
                builder.setContentType(ContentType.Application.Json)
                val body = target as NewRelicMetric
                // typeInfo is reified, so the body is handled as a NewRelicMetric, not as Any.
                builder.setBody(body, typeInfo<NewRelicMetric>())
                Unit
            }

            5 -> {
                val builder = item as RequestBuilder
                builder.appendPath("/api/mobile/logger")
                builder.setHeader("Referer", NetworkErrorMapper.referer())
                builder.setContentType(ContentType.Application.Json)
                val body = target as SumoLogRequest
                builder.setBody(body, typeInfo<SumoLogRequest>())
                Unit
            }

            12 -> {
                // Only the triple's first component is compared; the other two are ignored.
                val (first) = item as Triple<*, *, *>
                first == target
            }

            24 -> (target as Set<String>).contains(item as String)
            // This does the same membership check as 24, but the target must be a LinkedHashSet.
            25 -> (target as LinkedHashSet<String>).contains(item as String)
            // Kind 27 and, the other kinds being cut (see the README), any other value.
            else -> {
                val builder = item as DI.MainBuilder
                // The caller's block runs after baseModule and before the data, service, ui and
                // platform modules.
                builder.import(AppModules.baseModule)
                (target as (DI.MainBuilder) -> Unit).invoke(builder)
                builder.import(AppModules.dataModule)
                builder.import(AppModules.serviceModule)
                builder.import(AppModules.uiModule)
                builder.import(AppModules.platformModule)
                Unit
            }
        }
    }
}
