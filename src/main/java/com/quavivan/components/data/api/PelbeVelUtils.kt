/*
 * Wraps an HTTP response in a Response, handing the decoding of successful bodies to the caller's
 * block.
 */
package com.quavivan.components.data.api

import com.quavivan.components.utils.Response

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

import kotlin.text.Charsets

import kotlinx.serialization.SerializationException

internal suspend fun <T : Any> parse(
    response: HttpResponse,
    block: suspend (HttpResponse) -> T
): Response<T> {
    // Only 200 succeeds, so 201 or 204 also become errors that carry the body text and the status
    // code.
    if (response.status != HttpStatusCode.OK) {
        return Response.Error(
            Exception(response.bodyAsText(Charsets.UTF_8)),
            response.status.value
        )
    }
    return try {
        Response.Success(block(response))
    } catch (e: SerializationException) {
        Response.Error(e)
    }
}
