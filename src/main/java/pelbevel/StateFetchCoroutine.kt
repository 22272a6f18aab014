package pelbevel

import app.chat.edit.EditChatResponse
import app.http.util.TypeInfo
import app.chat.stream.AuthResult
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Reads the response body as an EditChatResponse.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun AuthResult.authorizeEditChat(): Any? {
  return body(typeOf<EditChatResponse>().let { TypeInfo(EditChatResponse::class, it.javaType, it) })
}
