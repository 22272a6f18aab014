/*
 * Implements many unrelated one-argument functions in a single class, chosen by id: Ktor
 * HttpClient plugin setup (user agent, logging, JSON content negotiation, timeouts), window
 * metrics lookups, MIME type checks, name=value formatting, bitmap decoding, a four-element class
 * serial descriptor and map flattening. Each call casts its argument to the type its branch
 * expects, and the configuration branches return Unit. Some branches build further instances: id
 * 20 passes an id 4 instance as the converter configuration, and the fallback branch maps inner
 * entries with an id 27 instance.
 */
package app.chat.tasks

import android.graphics.Bitmap
import android.view.WindowManager
import app.chat.model.AgentMode
import app.chat.model.AgentModel
import app.chat.model.CustomAgent
import di.DiHolder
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
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.Json
import androidx.compose.ui.graphics.asImageBitmap
import org.kodein.di.instance
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation

/**
 * One function object for many behaviours; id picks the branch.
 */
class ModuleLambda(val id: Int) : (Any) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any? {
        // Ids without a branch of their own, such as 2 or 5, fall into the else branch and must
        // receive a Map.Entry.
        when (id) {
            0 -> {
                val manager = p1 as WindowManager
                // Metrics for the window's current bounds, while id 1 reports the largest bounds
                // the window could take.
                val currentWindowMetrics = manager.currentWindowMetrics
                return currentWindowMetrics
            }
            1 -> {
                val manager = p1 as WindowManager
                val maximumWindowMetrics = manager.maximumWindowMetrics
                return maximumWindowMetrics
            }
            3 -> {
                val pair = p1 as Pair<String, Any?>
                val name = pair.first
                val value = pair.second
                // For example ("page", 2) gives "page=2" and ("flag", null) gives just "flag".
                return if (value != null) "$name=$value" else name
            }
            4 -> {
                p1 as KotlinxSerializationConverter
                return Unit
            }
            6 -> {
                val s = p1 as String
                // Prefix test, so "image/png" and "image/" both give true.
                return s.startsWith("image/")
            }
            7 -> {
                val s = p1 as String
                // Exact match: "application/pdf; charset=binary" or "APPLICATION/PDF" gives false.
                return s == "application/pdf"
            }
            18 -> {
                val config = p1 as UserAgentConfig
                val agent = AppUtils.buildUserAgent()
                config.agent = agent
                return Unit
            }
            19 -> {
                val config = p1 as LoggingConfig
                // LogLevel.ALL makes Ktor log headers and bodies, written to Logcat through
                // Logger.ANDROID.
                val level = LogLevel.ALL
                config.level = level
                val logger = Logger.ANDROID
                config.logger = logger
                return Unit
            }
            20 -> {
                val config = p1 as ContentNegotiationConfig
                // The Json instance is resolved from the DI container each time this branch runs.
                val directDi = DiHolder.diDirect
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
                // Covers the whole request up to its response; 180000 ms is three minutes.
                config.requestTimeoutMillis = longTimeout
                return Unit
            }
            22 -> {
                val bytes = p1 as ByteArray
                val loadMutex = DrawableResources.loadMutex
                // Decodes the whole array, offset 0 through bytes.size, before wrapping it as a
                // Compose ImageBitmap.
                val bitmap: Bitmap = BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.size)
                val imageBitmap = bitmap.asImageBitmap()
                return BitmapHolder(imageBitmap)
            }
            23 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                val typeAnnotations = emptyList<Annotation>()
                // Element order fixes the indices: type 0, mode 1, model 2, ca 3; false marks each
                // as not optional.
                builder.element("type", String.serializer().descriptor, typeAnnotations, false)
                val modeAnnotations = emptyList<Annotation>()
                // mode, model and ca use nullable descriptors, so they may hold null; type may
                // not.
                builder.element("mode", AgentMode.serializer().nullable.descriptor, modeAnnotations, false)
                val modelAnnotations = emptyList<Annotation>()
                builder.element("model", AgentModel.serializer().nullable.descriptor, modelAnnotations, false)
                val agentAnnotations = emptyList<Annotation>()
                builder.element("ca", CustomAgent.serializer().nullable.descriptor, agentAnnotations, false)
                return Unit
            }
            27 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                // Keeps key and value and fills the third slot with null.
                return Triple(key, value, null)
            }
            else -> {
                val entry = p1 as Map.Entry<*, *>
                // Drops the outer key and lazily turns the inner map into triples: "a" to {"x" to
                // 1} gives a sequence with Triple("x", 1, null).
                return (entry.value as Map<*, *>).asSequence().map(ModuleLambda(27))
            }
        }
    }
}
