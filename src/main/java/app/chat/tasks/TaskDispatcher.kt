package app.chat.tasks

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Density
import app.buffer.ByteSource
import app.cache.DiskCache
import app.di.AppModules
import app.di.ProviderBinding
import app.di.SingletonBinding
import app.diagnostics.AppInfo
import app.diagnostics.ScopeReceiver
import app.diagnostics.appLogger
import app.effects.EffectController
import app.events.EventSource
import app.http.HttpValues
import app.http.UrlCodec
import app.image.VectorImage
import app.logging.AuthErrorCode
import app.logging.InstrumentationRequest
import app.logging.LogDestination
import app.logging.NewRelicMetric
import app.logging.SumoLogRequest
import app.logging.logError
import app.pdf.PdfSource
import app.request.Endpoint
import app.chat.stream.RequestBuilder
import app.request.RequestUtils
import app.vector.Dimensions
import app.vector.VectorParseContext
import app.vector.VectorXml
import app.vector.XmlElement
import auth.AuthFailure
import app.chat.stream.AuthResult
import auth.AuthState
import auth.AuthSuccess
import auth.OAuthProvider
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.managers.BrazeGeofenceManager
import com.braze.ui.UserJavascriptInterfaceBase
import com.quavivan.chat.ui.component.auth.onAuthFieldAction
import com.quavivan.chat.ui.component.history.onSearchFocusChanged
import com.quavivan.chat.ui.component.pdf.createPdfView
import io.ktor.util.reflect.typeInfo
import java.io.ByteArrayInputStream
import java.io.IOException
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.JsonElement
import org.kodein.di.DI
import org.xml.sax.InputSource

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class TaskDispatcher(private val selector: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return when (selector) {
            0 -> {
                val receiver = item as ScopeReceiver
                receiver.put("download", receiver.typeKey)
                receiver.put((target as Endpoint).url(), receiver.urlKey)
                Unit
            }

            1 -> {
                (target as StringBuilder).append(UrlCodec.encodeByte(item as Byte))
                Unit
            }

            2 -> {
                val buffer = item as ByteSource
                // Feeds every remaining byte to the callback until the source is exhausted
                while (true) {
                    if (buffer.exhausted()) {
                        return true
                    }
                    (target as (Byte) -> Any?).invoke(buffer.readByte())
                }
            }

            3 -> {
                (target as Ref.BooleanRef).element = (item as AuthResult) == AuthSuccess
                Unit
            }

            4 -> {
                val builder = item as RequestBuilder
                builder.path("/api/instrumentation")
                builder.header("Referer", AppInfo.referer)
                RequestUtils.applyContentType(builder, HttpValues.jsonContent)
                val body = InstrumentationRequest(target as NewRelicMetric)
                builder.setBody(body, typeInfo<InstrumentationRequest>())
                Unit
            }

            5 -> {
                val builder = item as RequestBuilder
                builder.path("/api/mobile/logger")
                builder.header("Referer", AppInfo.referer)
                RequestUtils.applyContentType(builder, HttpValues.jsonContent)
                val body = target as SumoLogRequest
                builder.setBody(body, typeInfo<SumoLogRequest>())
                Unit
            }

            6 -> {
                val receiver = item as ScopeReceiver
                receiver.put((target as EventSource).name, receiver.idKey)
                Unit
            }

            7 -> {
                val bytes = item as ByteArray
                val factory = DocumentBuilderFactory.newInstance()
                factory.isNamespaceAware = true
                // Refuse DOCTYPE declarations so no external entities get resolved
                try {
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (e: ParserConfigurationException) {
                    factory.isExpandEntityReferences = false
                }
                val builder = factory.newDocumentBuilder()
                val stream = ByteArrayInputStream(bytes)
                val documentElement = builder.parse(InputSource(stream)).documentElement
                val element = XmlElement(documentElement)
                val density = target as Density
                val context = VectorParseContext(0)
                val defaultWidth = Dimensions.parseDp(VectorXml.attribute(element, "width"), density)
                val defaultHeight = Dimensions.parseDp(VectorXml.attribute(element, "height"), density)
                val viewportWidth = VectorXml.attribute(element, "viewportWidth")?.toFloat() ?: 0.0f
                val viewportHeight = VectorXml.attribute(element, "viewportHeight")?.toFloat() ?: 0.0f
                val imageBuilder = ImageVector.Builder(
                    defaultWidth = defaultWidth,
                    defaultHeight = defaultHeight,
                    viewportWidth = viewportWidth,
                    viewportHeight = viewportHeight
                )
                VectorXml.parseChildren(element, imageBuilder, context)
                VectorImage(imageBuilder.build())
            }

            8 -> {
                val builder = item as DI.Builder
                val binding = target as ProviderBinding
                val createdType = binding.createdType
                val creator = binding.creator
                ProviderBinding(builder, createdType, creator)
            }

            9 -> {
                item as DI.Builder
                val binding = target as SingletonBinding
                val scope = binding.scope
                val creator = binding.creator
                val createdType = binding.createdType
                val refMaker = binding.refMaker
                val contextType = binding.contextType
                SingletonBinding(scope, contextType, createdType, refMaker, creator)
            }

            10 -> {
                item as Void?
                BrazeGeofenceManager.g(target as BrazeGeofenceManager)
            }

            11 -> {
                item as Void?
                com.braze.managers.k_2.a(target as com.braze.managers.k_2, null)
            }

            12 -> {
                val (first) = item as Triple<*, *, *>
                first == target
            }

            13 -> {
                val builder = item as ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor)
                val serializer = target as Q8.d_2
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                builder.annotations = serializer.b
                Unit
            }

            14 -> {
                val effectScope = item as DisposableEffectScope
                val controller = target as EffectController
                controller.scope.launch { controller.run() }
                effectScope.onDispose { controller.dispose() }
            }

            15 -> {
                val index = item as Int
                val descriptor = target as S8.h_2
                descriptor.f[index] + ": " + descriptor.g[index].serialName
            }

            16 -> {
                val builder = item as ClassSerialDescriptorBuilder
                builder.annotations = (target as U8.C_2).c as List<Annotation>
                Unit
            }

            17 -> {
                val index = item as Int
                val descriptor = target as U8.g0_2
                descriptor.e[index] + ": " + descriptor.getElementDescriptor(index).serialName
            }

            18 -> {
                val builder = item as ClassSerialDescriptorBuilder
                val serializer = target as U8.u0_2
                builder.element("first", serializer.a.descriptor)
                builder.element("second", serializer.b.descriptor)
                builder.element("third", serializer.c.descriptor)
                Unit
            }

            19 -> {
                val node = item as JsonElement
                val encoder = target as W8.w_2
                encoder.L(node, encoder.a.last() as String)
                Unit
            }

            20 -> com.braze.storage.h0_2.a(target as com.braze.storage.h0_2, item as String)
            21 -> onAuthFieldAction(target as () -> Unit, item as KeyboardActionScope)
            22 -> onSearchFocusChanged(target as MutableState<Boolean>, item as FocusState)
            23 -> createPdfView(target as PdfSource, item as Context)
            24 -> (target as Set<String>).contains(item as String)
            25 -> (target as LinkedHashSet<String>).contains(item as String)
            26 -> {
                item as IOException
                (target as DiskCache).hasErrors = true
                Unit
            }

            27 -> {
                val builder = item as DI.MainBuilder
                builder.import(AppModules.baseModule)
                (target as (DI.MainBuilder) -> Unit).invoke(builder)
                builder.import(AppModules.dataModule)
                builder.import(AppModules.serviceModule)
                builder.import(AppModules.uiModule)
                builder.import(AppModules.platformModule)
                Unit
            }

            28 -> UserJavascriptInterfaceBase.C(target as Gender, item as BrazeUser)
            else -> {
                val state = item as AuthState
                val failure = state.result as AuthFailure?
                if (failure == null) throw NoWhenBranchMatchedException()
                val message = failure.error.message
                val logger = appLogger()
                val provider = target as OAuthProvider
                val code = when (provider) {
                    OAuthProvider.Google -> AuthErrorCode.UnableToStartGoogleOAuthFlow
                    OAuthProvider.Apple -> AuthErrorCode.UnableToStartAppleOAuthFlow
                }
                logger.logError(
                    destination = LogDestination,
                    tag = "AuthServiceImpl",
                    method = "startOAuthLoginFlow",
                    message = message,
                    errorCode = code,
                    details = { provider.name }
                )
                Unit
            }
        }
    }
}
