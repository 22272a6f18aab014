package pelbevel

import app.chat.stream.AuthResult
import io.ktor.util.reflect.typeInfo
import e6.Entry

/**
 * typeInfo keeps the List<Entry> type argument, which erasure would otherwise drop.
 */
suspend fun SupportedFileTypesMapper(authResult: AuthResult): Any? {
    return authResult.getTokenOrAbort(typeInfo<List<Entry>>())
}
