/*
 * Decodes the response body as SupportedFileTypesResponse, giving Ktor an explicit TypeInfo built
 * from typeOf with both the Kotlin and Java reflection types; javaType needs the
 * ExperimentalStdlibApi opt-in.
 */
package pelbevel

import app.attachments.SupportedFileTypesResponse
import io.ktor.util.reflect.TypeInfo
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun HttpResponse.serviceTypeLambda(): SupportedFileTypesResponse {
    val type = typeOf<SupportedFileTypesResponse>()
    return body(TypeInfo(SupportedFileTypesResponse::class, type.javaType, type))
}
