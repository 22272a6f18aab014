package app.chat.tasks

import android.graphics.Bitmap
import android.view.WindowManager
import app.adapter.HandlerAdapter
import app.apicall.Callback
import app.chat.model.AgentMode
import app.chat.model.AgentModel
import app.chat.model.ChatEntry
import app.chat.model.CustomAgent
import app.chat.model.FallbackEvent
import app.chat.util.ChatUtils
import di.DiHolder
import app.helpers.ContentTypes
import app.http.util.HttpUtils
import app.http.util.SyncStateTypeToken
import app.resources.BitmapHolder
import app.resources.DrawableResources
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.UserAgentConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.logging.ANDROID
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import kotlinx.serialization.json.Json
import org.kodein.di.instance
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import org.w3c.dom.Node

/**
 * One function object for many behaviours; id picks the branch, and any id outside 0..28 treats p1
 * as a Triple.
 */
class ModuleLambda(val id: Int) : (Any) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any? {
        when (id) {
            0 -> {
                val manager = p1 as WindowManager
                val currentWindowMetrics = manager.currentWindowMetrics
                return currentWindowMetrics
            }
            1 -> {
                val manager = p1 as WindowManager
                val maximumWindowMetrics = manager.maximumWindowMetrics
                return maximumWindowMetrics
            }
            2 -> {
                val scope = p1 as H6.i
                scope.a("download", scope.b)
                return Unit
            }
            3 -> {
                val pair = p1 as Pair<String, Any?>
                val name = pair.first
                val value = pair.second
                // Formats a pair as name=value, or just name when the value is null; e.g. ("q", 1)
                // gives "q=1" and ("q", null) gives "q".
                return if (value != null) "$name=$value" else name
            }
            4 -> {
                p1 as KotlinxSerializationConverter
                return Unit
            }
            5 -> {
                val builder = p1 as H8.v_2
                builder.q(H8.Y_2.b)
                builder.e(", ")
                ChatUtils.setZeroSecondary(builder)
                builder.e(", ")
                ChatUtils.setZeroPrimary(builder)
                return Unit
            }
            6 -> {
                val s = p1 as String
                // True for any image MIME type, e.g. image/png or image/jpeg.
                return s.startsWith("image/")
            }
            7 -> {
                val s = p1 as String
                // Exact match only, so a value with parameters such as "application/pdf; x=y"
                // gives false.
                return s == "application/pdf"
            }
            8 -> {
                val builder = p1 as V8.i
                builder.e = true
                return Unit
            }
            9 -> {
                val builder = p1 as V8.i
                builder.a = true
                builder.d = true
                builder.n = true
                builder.o = true
                builder.e = false
                builder.p = false
                return Unit
            }
            10 -> {
                p1 as H6.i
                return Unit
            }
            11 -> {
                p1 as H6.i
                return Unit
            }
            12 -> {
                p1 as H6.i
                return Unit
            }
            13 -> {
                p1 as H6.i
                return Unit
            }
            14 -> {
                val entry = p1 as Map.Entry<H7.i, Any?>
                val key = entry.key.a
                val value = entry.value
                return H7.n_2(key, value)
            }
            15 -> {
                val entry = p1 as Map.Entry<String, Any?>
                val key = ContentTypes.caseInsensitive(entry.key)
                val value = entry.value
                return H7.n_2(key, value)
            }
            16 -> {
                val key = p1 as H7.i
                return key.a
            }
            17 -> {
                val s = p1 as String
                return ContentTypes.caseInsensitive(s)
            }
            18 -> {
                val config = p1 as UserAgentConfig
                val agent = AppUtils.buildUserAgent()
                config.agent = agent
                return Unit
            }
            19 -> {
                val config = p1 as LoggingConfig
                val level = LogLevel.ALL
                config.level = level
                val logger = Logger.ANDROID
                config.logger = logger
                return Unit
            }
            20 -> {
                val config = p1 as ContentNegotiationConfig
                val directDi = DiHolder.diDirect
                // Resolved from DiHolder.diDirect on every call, so the DI container must be set
                // up before this branch runs.
                val json = directDi.instance<Json>()
                val contentType = ContentType.Application.Json
                val converter = KotlinxSerializationConverter(json)
                val configuration = ModuleLambda(4)
                // Registers the converter for JSON with the id 4 lambda as its configuration; that
                // branch only casts its argument.
                config.register(contentType, converter, configuration as KotlinxSerializationConverter.() -> Unit)
                return Unit
            }
            21 -> {
                val config = p1 as HttpTimeoutConfig
                // b and c get 60000, a gets 180000, three times as long.
                val shortTimeout: Long = 60000
                config.connectTimeoutMillis = shortTimeout
                config.socketTimeoutMillis = shortTimeout
                val longTimeout: Long = 180000
                config.requestTimeoutMillis = longTimeout
                return Unit
            }
            22 -> {
                val bytes = p1 as ByteArray
                val loadMutex = DrawableResources.loadMutex
                val bitmap: Bitmap = BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.size)
                val imageBitmap = i0.g_2(bitmap)
                return BitmapHolder(imageBitmap)
            }
            23 -> {
                val builder = p1 as S8.a_2
                val typeAnnotations = emptyList<Any>()
                // Elements are added in the order type, mode, model, ca; mode, model and ca use
                // nullable descriptors.
                builder.a("type", U8.t0_2.b, typeAnnotations, false)
                val modeAnnotations = emptyList<Any>()
                builder.a("mode", HttpUtils.ensureNullable(AgentMode.serializer()).descriptor, modeAnnotations, false)
                val modelAnnotations = emptyList<Any>()
                builder.a("model", HttpUtils.ensureNullable(AgentModel.serializer()).descriptor, modelAnnotations, false)
                val agentAnnotations = emptyList<Any>()
                builder.a("ca", HttpUtils.ensureNullable(CustomAgent.serializer()).descriptor, agentAnnotations, false)
                return Unit
            }
            24 -> {
                val entry = p1 as ChatEntry
                return entry.data.value
            }
            25 -> {
                val s = p1 as String
                // The string is not used; every input maps to the FallbackEvent serializer.
                return FallbackEvent.serializer()
            }
            26 -> {
                val callback = p1 as Callback
                // Throws ClassCastException unless the callback is a HandlerAdapter wrapping a DOM
                // Node; true only for nodes named item.
                val nodeName = ((callback as HandlerAdapter).value as Node).nodeName
                return nodeName == "item"
            }
            27 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                // Third slot is null, so triples built here carry no context.
                return Triple(key, value, null)
            }
            28 -> {
                val entry = p1 as Map.Entry<*, *>
                // Flattens one level through id 27 and drops the outer key; e.g. an entry a to {x:
                // 1} yields (x, 1, null).
                return (entry.value as Map<*, *>).asSequence().map(ModuleLambda(27))
            }
            else -> {
                // Expects a Triple whose second is a Map and third an L9.a_2; any other shape
                // throws ClassCastException.
                val triple = p1 as Triple<*, *, *>
                val map = triple.second as Map<*, *>
                val context = triple.third as L9.a_2
                return map.asSequence().map(N9.k_2(context, 0))
            }
        }
    }
}
