package pelbevel

import app.attachments.SupportedFileTypesResponse
import app.http.util.TypeInfo
import network.ApiResponse
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Opt-in is required because javaType is experimental.
 */
@OptIn(ExperimentalStdlibApi::class)
private suspend fun ApiResponse.serviceTypeLambda(): SupportedFileTypesResponse {
    // typeOf keeps the full Kotlin type and javaType supplies the matching reflection Type, so
    // body decoding receives both.
    val type = typeOf<SupportedFileTypesResponse>()
    return body(TypeInfo(SupportedFileTypesResponse::class, type.javaType, type))
}
