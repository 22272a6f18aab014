/*
 * ChatRequestFunction is one Function1 whose kind picks the behaviour of invoke. Kinds 0 to 6
 * expect a RequestBuilder and set its path, headers, parameters and body from arg. Kinds 7 to 9
 * act on arg: they dispose it, cancel it, or set its enabled flag. Kind 10 and every other value
 * parse an enum name, with arg as the fallback.
 */
package pelbevel

import analytics.events.EventDTO
import app.chat.agents.AgentId
import app.chat.agents.FilterQuery
import app.chat.agents.SingleId
import io.ktor.client.utils.EmptyContent
import app.chat.edit.EditChatRequest
import app.featureflags.LaunchDarklyIdentifier
import com.launchdarkly.sdk.LDContext
import java.util.UUID
import app.request.addParameter
import app.request.setAccept
import app.request.setContentType
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import deletion.DeleteChatRequest
import di.DiHolder
import app.net.http.HopByHopHeaders
import io.ktor.http.ContentType
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.json.Json
import org.kodein.di.instance
import app.promotion.ChatKeyedEntry
import app.promotion.Source
import app.chat.stream.RequestBuilder
import sharing.ShareChatRequest
import app.chat.threads.UpdateThreadsRequest
import androidx.activity.OnBackPressedCallback
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function1
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Each kind is one request step or callback, and arg holds the value that kind reads. The default
 * kind 9 sets isEnabled on an OnBackPressedCallback.
 */
@OptIn(ExperimentalStdlibApi::class)
class ChatRequestFunction(val kind: Int = 9, var arg: Any? = null) : Function1<Any?, Any?> {
  /**
   * Returns Unit for kinds 0 to 9. Kind 10 and the else branch return the parsed enum constant or
   * the fallback.
   */
  override fun invoke(p1: Any?): Any? {
    when(kind) {
      0 -> {
        (p1 as RequestBuilder).run {
          appendPath("/api/chat/deleteChat")
          setContentType(ContentType.Application.Json)
          // A null arg sends EmptyContent. The TypeInfo carries the Kotlin class, Java type and
          // KType of DeleteChatRequest for the body converter.
          setBody((arg as DeleteChatRequest?) ?: EmptyContent, typeOf<DeleteChatRequest>().let { TypeInfo(DeleteChatRequest::class, it.javaType, it) })
        }
      }
      1 -> {
        (p1 as RequestBuilder).run {
          appendPath("/api/chat/editTitle")
          setContentType(ContentType.Application.Json)
          setBody((arg as EditChatRequest?) ?: EmptyContent, typeOf<EditChatRequest>().let { TypeInfo(EditChatRequest::class, it.javaType, it) })
        }
      }
      2 -> {
        (p1 as RequestBuilder).run {
          appendPath("/api/custom_assistants/assistants")
          // arg must be an AgentId. FilterQuery adds filter_type and SingleId adds id. Because
          // this when is a statement, any other subtype adds no parameter.
          when(val query = arg as AgentId) {
            is FilterQuery -> addParameter("filter_type", query.filterType())
            is SingleId -> addParameter("id", query.id)
          }
          setAccept(ContentType.Application.Json)
        }
      }
      3 -> {
        (p1 as RequestBuilder).run {
          appendPath("/api/user/getYouProState")
          val headerNames = HopByHopHeaders.hopByHopHeaders
          setHeader("Referer", NetworkErrorMapper.referer())
          // A new UUID is made on each invoke, so each request gets its own ID.
          setHeader("X-Request-ID", UUID.randomUUID().toString())
          setContentType(ContentType.Application.Json)
          val context: LDContext? = LaunchDarklyIdentifier.currentContext
          // A missing context or an empty string adds no ld_context parameter.
          val ldContext = context?.toString() ?: ""
          if (ldContext.isNotEmpty()) {
            addParameter("ld_context", ldContext)
          }
        }
      }
      4 -> {
        (p1 as RequestBuilder).run {
          appendPath("/api/recordEvent")
          val headerNames = HopByHopHeaders.hopByHopHeaders
          setHeader("Referer", NetworkErrorMapper.referer())
          setContentType(ContentType.Text.Plain)
          // The Json instance is looked up by the "analytics" tag. The event is encoded to a
          // string and sent as plain text, so the TypeInfo is String.
          val json = DiHolder.diDirect.instance<Json>("analytics")
          setBody(json.encodeToString(EventDTO.serializer(), arg as EventDTO), typeOf<String>().let { TypeInfo(String::class, it.javaType, it) })
        }
      }
      5 -> {
        (p1 as RequestBuilder).run {
          appendPath("/api/generate_shareable_link")
          setContentType(ContentType.Application.Json)
          setBody((arg as ShareChatRequest?) ?: EmptyContent, typeOf<ShareChatRequest>().let { TypeInfo(ShareChatRequest::class, it.javaType, it) })
        }
      }
      6 -> {
        (p1 as RequestBuilder).run {
          // arg must be a non-null UpdateThreadsRequest, with no EmptyContent fallback. For
          // example, a data.id of 42 gives the path /api/threads/42.
          val request = arg as UpdateThreadsRequest
          appendPath("/api/threads/${request.data.id}")
          val headerNames = HopByHopHeaders.hopByHopHeaders
          setHeader("Referer", NetworkErrorMapper.referer())
          setContentType(ContentType.Application.Json)
          setBody(request, typeOf<UpdateThreadsRequest>().let { TypeInfo(UpdateThreadsRequest::class, it.javaType, it) })
        }
      }
      7 -> {
        (arg as DisposableHandle).dispose()
      }
      // A null throwable does nothing. Otherwise the Job is cancelled with a new
      // CancellationException that carries only the throwable's message.
      8 -> {
        ((p1 as Throwable?)?.let { val cc = CancellationException(it.message); (arg as Job).cancel(cc) })
      }
      9 -> {
        // A null callback makes this a no-op.
        val enabled = p1 as Boolean
        (arg as OnBackPressedCallback?)?.isEnabled = enabled
      }
      10 -> {
        val name = p1 as String
        // valueOf throws for an unknown name, and any exception returns arg instead. For example,
        // an unknown name "X" yields arg.
        return try { Source.valueOf(name) } catch (iae: Exception) { arg as Source? }
      }
      else -> {
        val name = p1 as String
        // Reached by any kind other than 0 to 10, including negative kinds. It parses
        // ChatKeyedEntry the same way, with the same fallback.
        return try { ChatKeyedEntry.valueOf(name) } catch (iae: Exception) { arg as ChatKeyedEntry? }
      }
    }
    return Unit
  }
}
