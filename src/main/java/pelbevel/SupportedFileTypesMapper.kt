/*
 * Decodes an HTTP response body as a List of Entry values, returned untyped to executeRequest.
 */
package pelbevel

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.typeInfo
import app.chat.threads.Entry

internal suspend fun SupportedFileTypesMapper(response: HttpResponse): Any? {
    return response.body<Any?>(typeInfo<List<Entry>>())
}
