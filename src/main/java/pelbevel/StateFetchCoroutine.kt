/*
 * Reads an HttpResponse body as EditChatResponse, passing explicit TypeInfo so the converter
 * deserializes that type, and returns it untyped.
 */
package pelbevel

import app.chat.edit.EditChatResponse
import io.ktor.util.reflect.TypeInfo
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun HttpResponse.authorizeEditChat(): Any? {
  return body<Any?>(typeOf<EditChatResponse>().let { TypeInfo(EditChatResponse::class, it.javaType, it) })
}
