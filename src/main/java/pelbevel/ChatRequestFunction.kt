package pelbevel

import analytics.events.EventDTO
import assistants.AssistantQuery
import assistants.FilterQuery
import app.chat.agents.SingleId
import body.EmptyBody
import app.chat.edit.EditChatRequest
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.F_2
import contenttype.setAccept
import contenttype.setContentType
import coroutines.CancellableJob
import coroutines.Disposable
import deletion.DeleteChatRequest
import di.DiHolder
import app.net.http.HopByHopHeaders
import http.MediaTypes
import app.http.util.TypeInfo
import json.JsonDecoder
import org.kodein.type.generic
import params.addParameter
import params.addStringParameter
import app.promotion.ChatKeyedEntry
import app.promotion.Source
import app.chat.stream.RequestBuilder
import sharing.ShareChatRequest
import e6.UpdateThreadsRequest
import toggle.ToggleTarget
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function1
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Each kind is one request step or callback, and arg holds the value that kind reads. The default
 * kind 9 sets enabled on a ToggleTarget.
 */
@OptIn(ExperimentalStdlibApi::class)
class ChatRequestFunction(val kind: Int = 9, var arg: Any? = null) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when(kind) {
      0 -> {
        (p1 as RequestBuilder).run {
          appendPath("/api/chat/deleteChat")
          setContentType(MediaTypes.Json)
          // A null arg sends EmptyBody, but the type info still names DeleteChatRequest.
          setBody((arg as DeleteChatRequest?) ?: EmptyBody, typeOf<DeleteChatRequest>().let { TypeInfo(DeleteChatRequest::class, it.javaType, it) })
        }
      }
      1 -> {
        (p1 as RequestBuilder).run {
          appendPath("/api/chat/editTitle")
          setContentType(MediaTypes.Json)
          setBody((arg as EditChatRequest?) ?: EmptyBody, typeOf<EditChatRequest>().let { TypeInfo(EditChatRequest::class, it.javaType, it) })
        }
      }
      2 -> {
        (p1 as RequestBuilder).run {
          appendPath("/api/custom_assistants/assistants")
          when(val query = arg as AssistantQuery) {
            is FilterQuery -> addParameter("filter_type", query.filterType())
            is SingleId -> addParameter("id", query.id)
          }
          setAccept(MediaTypes.Json)
        }
      }
      3 -> {
        (p1 as RequestBuilder).run {
          appendPath("/api/user/getYouProState")
          val headerNames = HopByHopHeaders.names
          val diLazy = ApiSession.diLazy
          setHeader("Referer", NetworkErrorMapper.referer())
          setHeader("X-Request-ID", F_2.o().toString())
          setContentType(MediaTypes.Json)
          val context: LDContext? = (arg as ApiSession).launchDarklyWrapper.context
          // A null context and an empty string are handled the same way: no ld_context parameter
          // is added.
          val ldContext = context?.toString() ?: ""
          if (ldContext.isNotEmpty()) {
            addStringParameter("ld_context", ldContext)
          }
        }
      }
      4 -> {
        (p1 as RequestBuilder).run {
          appendPath("/api/recordEvent")
          val headerNames = HopByHopHeaders.names
          val diLazy = ApiSession.diLazy
          setHeader("Referer", NetworkErrorMapper.referer())
          setContentType(MediaTypes.Plain)
          // The event is encoded here with the "analytics" decoder and sent as plain text, so the
          // body type is String rather than EventDTO.
          val json = DiHolder.diDirect.instance(generic<JsonDecoder>(), "analytics") as JsonDecoder
          setBody(json.encodeToString(EventDTO.serializer(), arg as EventDTO), typeOf<String>().let { TypeInfo(String::class, it.javaType, it) })
        }
      }
      5 -> {
        (p1 as RequestBuilder).run {
          appendPath("/api/generate_shareable_link")
          setContentType(MediaTypes.Json)
          setBody((arg as ShareChatRequest?) ?: EmptyBody, typeOf<ShareChatRequest>().let { TypeInfo(ShareChatRequest::class, it.javaType, it) })
        }
      }
      6 -> {
        (p1 as RequestBuilder).run {
          val request = arg as UpdateThreadsRequest
          // The thread id goes into the path, and the whole request is also sent as the body.
          appendPath("/api/threads/${request.data.id}")
          val headerNames = HopByHopHeaders.names
          val diLazy = ApiSession.diLazy
          setHeader("Referer", NetworkErrorMapper.referer())
          setContentType(MediaTypes.Json)
          setBody(request, typeOf<UpdateThreadsRequest>().let { TypeInfo(UpdateThreadsRequest::class, it.javaType, it) })
        }
      }
      7 -> {
        (arg as Disposable).dispose()
      }
      8 -> {
        ((p1 as Throwable?)?.let { val cc = CancellationException(it.message); (arg as CancellableJob).cancel(cc) })
      }
      9 -> {
        val enabled = p1 as Boolean
        (arg as ToggleTarget?)?.enabled = enabled
      }
      10 -> {
        val name = p1 as String
        // A name that valueOf rejects returns arg as the fallback, which may be null.
        return try { Source.valueOf(name) } catch (iae: Exception) { arg as Source? }
      }
      else -> {
        val name = p1 as String
        // This uses the same fallback rule as kind 10, applied to ChatKeyedEntry.
        return try { ChatKeyedEntry.valueOf(name) } catch (iae: Exception) { arg as ChatKeyedEntry? }
      }
    }
    // Kinds 0 through 9 return Unit.
    return Unit
  }
}
