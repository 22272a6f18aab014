package app.chat.util

import android.content.Context
import android.graphics.Typeface
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp
import buffering.Sinks
import buffers.BufferChecks
import buffers.SourceReads
import builders.Amount
import builders.ValueBuilder
import com.launchdarkly.sdk.android.L
import com.launchdarkly.sdk.j_2
import com.quavivan.chat.ui.utils.ElementListContent
import composition.ComposableContent
import credentials.CredentialException
import credentials.CustomCredentialException
import domerrors.DomError
import extensions.CoreExtension
import extensions.RegistryExtension
import extensions.SecondaryExtension
import files.ByteSink
import files.FileStore
import files.StoragePath
import flags.LdValueAttributes
import flags.UserAttributes
import fontcache.FontCache
import fontcache.FontFamilyCache
import fonts.FontStyle
import fonts.FontSynthesis
import fonts.FontWeight
import fonts.ResolvedFont
import fonts.TypefaceHelper
import httpstatus.HttpStatusCode
import interaction.ActiveInteractionCollector
import interaction.InteractionSource
import io.ktor.utils.io.n_2
import io.ktor.utils.io.y_2
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import lexer.TokenIterator
import linkparsing.ParsedNode
import linkparsing.ParsingResult
import linktext.LinkTextParser
import locals.LocalMarkdownComponents
import locals.LocalMarkdownStyle
import locals.ProvideMarkdownComponents
import logadapters.LogAdapter
import app.diagnostics.LogMessage
import app.diagnostics.LogScrubber
import logging.LogWrapper
import markdown.MarkdownBody
import markdown.MarkdownComponents
import markdown.MarkdownMeasurePolicy
import markdown.SelvaRia
import measure.AlignmentLine
import nodes.BlockQuoteNode
import nodes.CodeBlockNode
import nodes.CodeFenceNode
import nodes.CustomNode
import nodes.Heading1Node
import nodes.Heading2Node
import nodes.Heading3Node
import nodes.Heading4Node
import nodes.Heading5Node
import nodes.Heading6Node
import nodes.HorizontalRuleNode
import app.markdown2.ImageNode
import app.markdown2.LineBreakNode
import nodes.MarkdownNode
import nodes.OrderedListNode
import nodes.ParagraphNode
import nodes.SetextHeadingNode
import nodes.TableNode
import nodes.TextNode
import nodes.UnorderedListNode
import parsed.ParsedMarkdown
import parsing.ParsingException
import placement.PlaceableNode
import publickey.PublicKeyCredentialDomException
import rendering.ContentRenderer
import results.Failure
import segments.BoundaryFinder
import serialization.JsonProvider
import state.InitialViewState
import state.ViewStateHolder
import support.Utilities
import app.logging.Metric
import app.logging.SumoLog
import app.logging.SumoLogRequest
import tokens.MarkdownElementTypes
import tokens.MarkdownTokens
import transition.IdleState
import transition.TransitionHolder
import typeface.TypefaceLoader

abstract class ChatUtils : BoundaryFinder {

	abstract fun matchAll(text: String, items: List<*>): List<*>

	abstract fun precedingBoundary(offset: Int): Int

	abstract fun followingBoundary(offset: Int): Int

	override fun nextBoundary(offset: Int): Int = followingBoundary(offset)

	override fun previousBoundary(offset: Int): Int = precedingBoundary(offset)

	/**
	 * A boundary counts as inner only if another boundary lies before it, so the first boundary of
	 * the text yields -1 here even though previousBoundary would return it.
	 */
	override fun previousInnerBoundary(offset: Int): Int =
		precedingBoundary(offset).let {
			if (it == -1) -1 else if (precedingBoundary(it) == -1) -1 else it
		}

	/**
	 * Mirror of previousInnerBoundary: the last boundary of the text is not inner and gives -1.
	 */
	override fun nextInnerBoundary(offset: Int): Int =
		followingBoundary(offset).let {
			if (it == -1) -1 else if (followingBoundary(it) == -1) -1 else it
		}

	companion object {

		@JvmField
		var fontFamilyCache: FontFamilyCache? = null

		@JvmField
		var fontCache: FontCache? = null

		@JvmField
		var typefaceLoader: TypefaceLoader? = null

		@Composable
		@JvmStatic
		fun rememberDefaultState(): ViewStateHolder {
			return remember { ViewStateHolder(InitialViewState) }
		}

		@JvmStatic
		fun adjustTypefaceStyle(
			synthesis: Int,
			oldTypeface: Any?,
			font: ResolvedFont,
			requestedWeight: FontWeight,
			requestedStyle: Int,
		): Any? {
			// Anything that is not a platform Typeface, including null, is passed back untouched.
			if (oldTypeface !is Typeface) return oldTypeface
			// Weight is only ever synthesized upward. The request must be W600 or heavier and the
			// font lighter than W600, so a W700 request on a W400 font qualifies, but a W300
			// request on a W700 font does not.
			val synthesizeWeight = (FontSynthesis.matches(synthesis, 1) || FontSynthesis.matches(synthesis, 2)) &&
					font.weight != requestedWeight &&
					requestedWeight.compareTo(FontWeight.W600) >= 0 &&
					font.weight.value < FontWeight.W600.value
			// Style is synthesized only when the synthesis value allows it and the requested style
			// differs from the font's.
			val synthesizeStyle = (FontSynthesis.matches(synthesis, 1) || FontSynthesis.matches(synthesis, 3)) &&
					!FontStyle.matches(requestedStyle, font.style)
			// When nothing needs synthesis, the same object is returned and TypefaceHelper.create
			// is skipped.
			if (!synthesizeStyle && !synthesizeWeight) return oldTypeface
			// Whatever is not synthesized keeps the font's own weight or italic flag.
			val weight = if (synthesizeWeight) requestedWeight.value else font.weight.value
			val italic = if (synthesizeStyle) FontStyle.matches(requestedStyle, 1) else FontStyle.matches(font.style, 1)
			return TypefaceHelper.create(oldTypeface, weight, italic)
		}

		@JvmStatic
		fun Any?.throwIfFailure() = with(this) {
			// Any value that is not a Failure passes without effect.
			if (this is Failure) throw exception
		}

		@JvmStatic
		fun LogMessage.toLogEvent(): Metric? {
			// Entries without a metric produce no event.
			val logMetric = metricName ?: return null
			// Unlike toLogAttributes, string primitives are not checked first. Each primitive goes
			// through the boolean, int, long and double readers before falling back to its text
			// content.
			val metricAttributes: Map<String, Any?> = extras.mapValues {
				when (val value = it.value) {
					is JsonPrimitive -> value.booleanOrNull ?: value.intOrNull ?: value.longOrNull
						?: value.doubleOrNull ?: value.contentOrNull
					is JsonNull -> null
					is JsonArray -> Json.encodeToString(JsonArray.serializer(), value.jsonArray)
					is JsonObject -> Json.encodeToString(JsonObject.serializer(), value)
				}
			}
			val metadata: Map<String, Any?> = context.run {
				mutableMapOf<String, Any?>(
					"platform" to platform,
					"app_version" to versionString,
					"build_number" to buildCode,
					"user_id" to userId,
					"sdk_user_id" to sdkUserId,
					"guest_id" to guestId,
					"log_id" to this@toLogEvent.id,
				).toMap()
			}
			// On a duplicate key the right-hand map wins, so metadata such as user_id overrides an
			// attribute of the same name.
			@Suppress("UNCHECKED_CAST")
			return Metric(logMetric, (metricAttributes + metadata) as Map<String, Any>)
		}

		/**
		 * The attributes are added last, so an attribute named like a fixed key, such as tag or
		 * msg, replaces it. Null JSON values become the string "null", while the fixed keys can
		 * still be null.
		 */
		@JvmStatic
		fun LogMessage.toLogAttributes(): Map<String, Any?> =
			mapOf<String, Any?>(
				"tag" to tag,
				"guest_id" to context.guestId,
				"user_id" to context.userId,
				"sdk_user_id" to context.sdkUserId,
				"session_id" to context.sessionId,
				"call_site_method" to context.method,
				"call_site_class" to context.clazz,
				"call_site_file" to context.file,
				"error" to error,
				"metric_name" to metricName,
				"version_string" to context.versionString,
				"has_session_token" to context.hasSessionToken,
				"has_refresh_token" to context.hasRefreshToken,
				"has_valid_session_token" to context.hasValidSessionToken,
				"has_valid_refresh_token" to context.hasValidRefreshToken,
				"level" to level.name,
				"msg" to msg,
			) + extras
				.mapValues {
					// String primitives keep their text here, so a string "42" stays a string.
					when (val value = it.value) {
						is JsonPrimitive ->
							if (value.isString) value.contentOrNull
							else value.booleanOrNull ?: value.intOrNull ?: value.longOrNull ?: value.doubleOrNull
						is JsonNull -> null
						is JsonArray ->
							Json.encodeToString(JsonArray.serializer(), value.jsonArray)
						is JsonObject ->
							Json.encodeToString(JsonObject.serializer(), value)
					} ?: "null"
				}

		@JvmStatic
		fun LogMessage.toLogRecord(throwable: Throwable?): SumoLogRequest {
			val info = context
			// An explicit error wins over the throwable, and only the throwable's message goes
			// through LogSanitizer.
			val errorText = error ?: throwable?.message?.let { LogScrubber.sanitize(it) }
			val traceId = extras["trace_id"]?.jsonPrimitive?.contentOrNull
			val fullStackTrace = throwable?.stackTraceToString()?.let { LogScrubber.sanitize(it) }
			// Keep at most the first ten lines of the stack trace
			val stackTrace = fullStackTrace?.let { trace ->
				var newlines = 0
				var trimmed = trace
				for (index in trace.indices) {
					// Cutting at the tenth newline keeps ten full lines without the trailing
					// newline. A trace of exactly ten lines has nine newlines and is kept whole.
					if (trace[index] == '\n') {
						newlines++
						if (newlines == 10) {
							trimmed = trace.substring(0, index)
							break
						}
					}
				}
				trimmed
			}
			val payload = SumoLog(
				id, tag, msg, info.file, info.clazz, info.lineNumber, info.method,
				info.platform, info.device, info.osVersion, info.versionString, info.buildCode,
				info.hasSessionToken, info.hasRefreshToken, info.hasValidSessionToken, info.hasValidRefreshToken,
				info.userId, info.sdkUserId, info.guestId, level, info.threadInfo, info.threadInfo.name,
				errorText, stackTrace, traceId, metricName, extras = extras,
			)
			return SumoLogRequest(level, payload)
		}

		@JvmStatic
		suspend fun n_2.copyInputTo(dst: ByteSink) {
			val buf = ByteArray(8192)
			// An empty packet ends the copy even while f() is still false.
			while (!f()) {
				val packet = y_2.g(this, buf.size.toLong())
				if (packet.exhausted()) break
				val bytesRead = Utilities.byteCount(packet).toInt()
				SourceReads.readTo(packet, buf, 0, bytesRead)
				dst.write(buf, 0, bytesRead)
			}
			// The throwable from d() is rethrown only after the loop has written what it read, so
			// dst may already hold partial data when this throws.
			val e = d()
			if (e != null) {
				throw e
			}
		}

		@JvmStatic
		suspend fun n_2.closeAndCopyTo(fileStore: FileStore, path: StoragePath) {
			// use closes the buffered sink even when the copy throws.
			Sinks.buffer(fileStore.sink(path, false)).use { sink ->
				copyInputTo(sink)
			}
		}

		@JvmStatic
		fun ValueBuilder.setZeroPrimary() {
			setPrimary(Amount.ZERO)
		}

		@Composable
		@JvmStatic
		fun MarkdownLayout(
			modifier: Modifier,
			elements: List<*>,
			callback: (Any?) -> Unit,
			content: ComposableContent,
		) {
			val style = LocalMarkdownStyle.current
			// The policy is rebuilt whenever any key changes, so passing a new callback lambda on
			// each recomposition recreates it every time.
			val measurePolicy = remember(callback, elements, style, content) {
				MarkdownMeasurePolicy(elements, callback, style, content)
			}
			SubcomposeLayout(modifier, measurePolicy)
		}

		@Composable
		@JvmStatic
		fun MarkdownContent(
			modifier: Modifier,
			markdown: ParsedMarkdown,
			components: MarkdownComponents,
			style: SelvaRia,
			callback: (Any?) -> Unit,
			lazy: Boolean,
			spacing: Dp,
			linkHandler: (Any?, Any?) -> Unit,
		) {
			ProvideMarkdownComponents(
				components,
				MarkdownBody(style, markdown, linkHandler, modifier, callback, spacing, lazy),
			)
		}

		@Composable
		@JvmStatic
		fun MarkdownElements(
			modifier: Modifier = Modifier,
			elements: List<MarkdownNode>,
			spacing: Dp = Dp.Unspecified,
			lazy: Boolean = false,
		) {
			if (lazy) {
				LazyColumn(modifier = modifier, content = ElementListContent(elements, spacing, 2))
			} else {
				Column(modifier = modifier) {
					elements.forEachIndexed { index, node ->
						MarkdownElement(node)
						// Spacers go only between elements, so three elements get two spacers.
						// Dp.Unspecified adds none.
						if (spacing != Dp.Unspecified && index != elements.lastIndex) {
							Spacer(c_2.e(Modifier, spacing))
						}
					}
				}
			}
		}

		@Composable
		@JvmStatic
		fun MarkdownElement(node: MarkdownNode) {
			val components = LocalMarkdownComponents.current
			// A node of any other type renders nothing.
			when (node) {
				is TextNode -> components.text(node)
				is LineBreakNode -> components.lineBreak(node)
				is CodeFenceNode -> components.codeFence(node)
				is CodeBlockNode -> components.codeBlock(node)
				is CustomNode -> components.custom(node)
				is Heading1Node -> components.heading1(node)
				is Heading2Node -> components.heading2(node)
				is Heading3Node -> components.heading3(node)
				is Heading4Node -> components.heading4(node)
				is Heading5Node -> components.heading5(node)
				is Heading6Node -> components.heading6(node)
				is SetextHeadingNode -> components.setextHeading(node)
				is BlockQuoteNode -> components.blockQuote(node)
				is ParagraphNode -> components.paragraph(node)
				is OrderedListNode -> components.orderedList(node)
				is UnorderedListNode -> components.unorderedList(node)
				is ImageNode -> components.image(node)
				is HorizontalRuleNode -> components.horizontalRule(node)
				is TableNode -> components.table(node)
			}
		}

		@JvmStatic
		fun packFloats(first: Float, second: Float): Long {
			val high = first.toRawBits().toLong()
			// The mask is needed because toLong() sign-extends: -1f has raw bits 0xBF800000, which
			// would become 0xFFFFFFFFBF800000 and overwrite the high half holding first on the OR.
			return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
		}

		@JvmStatic
		fun calculateAlignmentLine(node: PlaceableNode, line: AlignmentLine): Int {
			val child = node.findChild()
				?: L.Q("Child of $node cannot be null when calculating alignment line")
			if (node.measureResult().alignmentLines().containsKey(line)) {
				// Lines already in the measure result are returned without placing the child. A
				// null entry maps to Int.MIN_VALUE, the same value used for an absent line.
				return node.measureResult().alignmentLines()[line] ?: Int.MIN_VALUE
			}
			val position = child.alignmentLinePosition(line)
			if (position == Int.MIN_VALUE) {
				return Int.MIN_VALUE
			}
			// The flags are set only for this replace() call and cleared right after it.
			child.isShallowPlacing = true
			node.isPlacingForAlignment = true
			node.replace()
			child.isShallowPlacing = false
			node.isPlacingForAlignment = false
			// The offset is packed as x in the high and y in the low 32 bits
			return position + if (line is AlignmentLine) {
				(child.position() and 0xffffffffL).toInt()
			} else {
				(child.position() shr 32).toInt()
			}
		}

		@JvmStatic
		fun createContentRenderer(context: Context): ContentRenderer {
			val renderer = ContentRenderer(context)
			val registry = renderer.registry
			registry.add(RegistryExtension(registry))
			renderer.registry.add(CoreExtension())
			renderer.registry.add(SecondaryExtension())
			return renderer
		}

		@JvmStatic
		fun checkErrorRecoverable(
			logger: LogWrapper,
			context: String?,
			errorDescription: String?,
			statusCode: Int,
			recoveryMessage: String?,
		): Boolean {
			// Client errors other than 400, 408 and 429 count as permanent and return false; 5xx
			// codes, those three codes and non-positive codes fall through and return true. For
			// example 404 gives false, while 429 and 503 give true.
			if (statusCode > 0 && statusCode >= 400 && statusCode < 500 &&
				statusCode != 400 && statusCode != 408 && statusCode != 429
			) {
				(logger.adapter as LogAdapter).log(4, errorDescription, context, "Error {} (giving up permanently): {}")
				return false
			}
			(logger.adapter as LogAdapter).logWithArgs(
				3,
				"Error {} ({}): {}",
				arrayOf<Any?>(errorDescription, recoveryMessage, context),
			)
			return true
		}

		@JvmStatic
		fun resetToIdle(holder: TransitionHolder) {
			holder.current.value = IdleState
		}

		@Composable
		@JvmStatic
		fun collectIsActiveAsState(interactionSource: InteractionSource): MutableState<Boolean> {
			// The state survives recomposition, and the LaunchedEffect restarts its collector only
			// when interactionSource changes.
			val isActive = remember { mutableStateOf(false) }
			LaunchedEffect(interactionSource, block = ActiveInteractionCollector(interactionSource, isActive, null))
			return isActive
		}

		@JvmStatic
		@Throws(IOException::class)
		suspend fun n_2.copyToStream(out: OutputStream, limit: Long): Long {
			// A negative limit is rejected before anything is read.
			if (limit < 0L) {
				throw IllegalArgumentException("Limit shouldn't be negative: $limit")
			}
			var copied = 0L
			while (!f()) {
				if (e().exhausted()) {
					c(1)
				}
				// copied adds the whole buffer size before it is written, so the return value is
				// the total byte count handed to out.
				copied += e().buffer().size
				val buffer = e().buffer()
				var remaining = buffer.size
				BufferChecks.checkByteCount(buffer.size, remaining)
				while (remaining > 0L) {
					if (buffer.exhausted()) {
						throw IllegalArgumentException("Buffer is empty")
					}
					val head = buffer.head!!
					val data = head.data
					val pos = head.pos
					// Each write is capped by both what is left and the bytes readable in the head
					// segment, so a buffer spread over several segments takes several writes.
					val count = minOf(remaining, (head.limit - pos).toLong()).toInt()
					out.write(data, pos, count)
					remaining -= count.toLong()
					if (count != 0) {
						if (count < 0) {
							throw IllegalStateException("Returned negative read bytes count")
						}
						if (count > head.size()) {
							throw IllegalStateException("Returned too many bytes")
						}
						buffer.skip(count.toLong())
					}
				}
			}
			return copied
		}

		@JvmStatic
		fun createFailure(exception: Throwable): Failure = Failure(exception)

		@JvmStatic
		fun createCredentialException(type: String, message: String?): CredentialException =
			try {
				// The fallback carries the same DomError as TYPE_UNKNOWN_ERROR.
				val fallback = PublicKeyCredentialDomException(DomError(26), null)
				// Each type is the public-key DOM exception prefix, a slash and an error name. Any
				// other string throws ParsingException, which is caught below.
				val exception: Exception = when (type) {
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR" ->
						DomExceptionFactory.create(DomError(0), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR" ->
						DomExceptionFactory.create(DomError(1), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR" ->
						DomExceptionFactory.create(DomError(2), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR" ->
						DomExceptionFactory.create(DomError(3), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR" ->
						DomExceptionFactory.create(DomError(4), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR" ->
						DomExceptionFactory.create(DomError(5), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR" ->
						DomExceptionFactory.create(DomError(6), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR" ->
						DomExceptionFactory.create(DomError(7), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR" ->
						DomExceptionFactory.create(DomError(8), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR" ->
						DomExceptionFactory.create(DomError(9), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR" ->
						DomExceptionFactory.create(DomError(10), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR" ->
						DomExceptionFactory.create(DomError(11), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR" ->
						DomExceptionFactory.create(DomError(12), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR" ->
						DomExceptionFactory.create(DomError(13), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR" ->
						DomExceptionFactory.create(DomError(14), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR" ->
						DomExceptionFactory.create(DomError(15), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR" ->
						DomExceptionFactory.create(DomError(16), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR" ->
						DomExceptionFactory.create(DomError(17), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR" ->
						DomExceptionFactory.create(DomError(18), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR" ->
						DomExceptionFactory.create(DomError(19), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR" ->
						DomExceptionFactory.create(DomError(20), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR" ->
						DomExceptionFactory.create(DomError(21), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR" ->
						DomExceptionFactory.create(DomError(22), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR" ->
						DomExceptionFactory.create(DomError(23), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR" ->
						DomExceptionFactory.create(DomError(24), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR" ->
						DomExceptionFactory.create(DomError(25), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR" ->
						DomExceptionFactory.create(DomError(26), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR" ->
						DomExceptionFactory.create(DomError(27), message, fallback)
					"androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR" ->
						DomExceptionFactory.create(DomError(28), message, fallback)
					else -> throw ParsingException()
				}
				exception as CredentialException
			} catch (e: ParsingException) {
				// Unknown types keep their type string and message in a CustomCredentialException.
				// A ParsingException thrown by DomExceptionFactory.create also lands here.
				CustomCredentialException(type, message)
			}

		@JvmStatic
		fun ValueBuilder.setZeroSecondary() {
			setSecondary(Amount.ZERO)
		}

		@JvmStatic
		@Throws(
			ClassNotFoundException::class,
			IllegalAccessException::class,
			NoSuchMethodException::class,
			InvocationTargetException::class,
		)
		/**
		 * Passing false to forName defers class initialization until the method runs. The method
		 * is static, hence invoke(null).
		 */
		fun invokeReflectiveFactory(): InvocationHandler =
			Class.forName(
				"org.chromium.support_lib_glue.SupportLibReflectionUtil", false,
				WebView.getWebViewClassLoader(),
			)
				.getDeclaredMethod("createWebViewProviderFactory")
				.invoke(null) as InvocationHandler

		/**
		 * Never null: an unknown code gets a fresh HttpStatusCode with a generic description.
		 */
		@JvmStatic
		fun fromStatusCode(code: Int): HttpStatusCode =
			HttpStatusCode.byCode[code] ?: HttpStatusCode(code, "Unknown Status Code")

		/**
		 * Returns five bits, 0 to 31. For example, 0x3E0.extractBits(5) is 31 and
		 * 100.extractBits(2) is 25.
		 */
		@JvmStatic
		fun Int.extractBits(shift: Int) =
			shr(shift) and 0x1F

		@JvmStatic
		fun j_2.addAllAttributes(attributes: UserAttributes) {
			// Every top-level key of the attribute value is passed to d one at a time.
			val value = (attributes as LdValueAttributes).toLdValue()
			for (key in value.keys()) {
				d(key, value.get(key))
			}
		}

		@JvmStatic
		fun parseLinkDestination(iterator: TokenIterator): ParsingResult? {
			val startIndex = iterator.index
			val linkText = LinkTextParser.parse(iterator) ?: return null
			if (linkText.iterator.nextType() != MarkdownTokens.LPAREN) return null
			// The first advance lands on the opening parenthesis and the second moves past it.
			var current = linkText.iterator.advance().advance()
			// Only one whitespace token is skipped here and after each later part.
			if (current.type() == MarkdownTokens.WHITE_SPACE) {
				current = current.advance()
			}

			// Link destination, optionally wrapped in angle brackets
			val destination: ParsingResult? =
				if (current.type() != MarkdownTokens.WHITE_SPACE && current.type() != MarkdownTokens.RPAREN) {
					val inBrackets = current.type() == MarkdownTokens.LT
					var cursor = if (inBrackets) current.advance() else current
					var hasOpenParen = false
					// Inside angle brackets the scan runs to the closing >. Without them it stops
					// before a space, control character or end of input, and allows one nested
					// pair of parentheses. So "a(b)c" is accepted, while "a((b))" leaves a
					// parenthesis open and gives no destination.
					while (cursor.type() != null && (!inBrackets || cursor.type() != MarkdownTokens.GT)) {
						if (!inBrackets) {
							if (cursor.type() == MarkdownTokens.LPAREN) {
								if (hasOpenParen) break
								hasOpenParen = true
							}
							val nextType = cursor.nextType()
							val nextChar = cursor.charLookup(1)
							if (nextChar == '\u0000' || Character.isSpaceChar(nextChar) ||
								Utilities.isControlChar(nextChar) || nextType == null
							) {
								break
							}
							if (nextType == MarkdownTokens.RPAREN) {
								if (!hasOpenParen) break
								hasOpenParen = false
							}
						}
						cursor = cursor.advance()
					}
					// A destination needs the scan to stop on a token with balanced parentheses,
					// so an unclosed < that reaches the end gives none.
					if (cursor.type() != null && !hasOpenParen) {
						ParsingResult(
							cursor,
							listOf(ParsedNode(current.index..cursor.index + 1, MarkdownElementTypes.LINK_DESTINATION)),
						)
					} else {
						null
					}
				} else {
					// Whitespace or a closing parenthesis right away means no destination, so
					// "[a]()" yields only the text and link nodes.
					null
				}

			if (destination != null) {
				current = destination.iterator.advance()
				if (current.type() == MarkdownTokens.WHITE_SPACE) {
					current = current.advance()
				}
			}

			// Optional link title, closed by the same quote or by a closing parenthesis
			val title: ParsingResult? = if (current.type() != MarkdownTokens.WHITE_SPACE) {
				// A title opens with ', " or ( and must close with the same quote or with ). An
				// unclosed title leaves current off the closing parenthesis, so the whole link
				// fails.
				val closingType = when {
					current.type() == MarkdownTokens.SINGLE_QUOTE || current.type() == MarkdownTokens.DOUBLE_QUOTE ->
						current.type()
					current.type() == MarkdownTokens.LPAREN -> MarkdownTokens.RPAREN
					else -> null
				}
				if (closingType != null) {
					var cursor = current.advance()
					while (cursor.type() != null && cursor.type() != closingType) {
						cursor = cursor.advance()
					}
					if (cursor.type() != null) {
						ParsingResult(
							cursor,
							listOf(ParsedNode(current.index..cursor.index + 1, MarkdownElementTypes.LINK_TITLE)),
						)
					} else {
						null
					}
				} else {
					null
				}
			} else {
				null
			}

			if (title != null) {
				current = title.iterator.advance()
				if (current.type() == MarkdownTokens.WHITE_SPACE) {
					current = current.advance()
				}
			}
			// Any leftover token before the closing parenthesis rejects the link.
			if (current.type() != MarkdownTokens.RPAREN) return null

			// Nodes run in this order: text, destination, title, then the INLINE_LINK span from
			// the start index through the closing parenthesis.
			val nodes = linkText.nodes +
					(destination?.nodes ?: emptyList()) +
					(title?.nodes ?: emptyList()) +
					ParsedNode(startIndex..current.index + 1, MarkdownElementTypes.INLINE_LINK)
			return ParsingResult(current, nodes, linkText.rangesToProcess)
		}
	}
}
