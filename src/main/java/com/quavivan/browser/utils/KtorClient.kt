/*
 * Adapts a Ktor HttpClient to the fetch Client interface. fetch blocks the calling thread, wraps
 * any request body stream in StreamContent and hands it to makeRequest. makeRequest copies the
 * URL, headers and method onto a Ktor request. It then turns the Ktor status, headers and body
 * channel back into a fetch Response. Any Throwable raised there becomes a 400 response with an
 * empty body, so makeRequest returns a Response instead of throwing.
 */
package com.quavivan.browser.utils

import io.ktor.client.HttpClient
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.copyTo
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream

import java.io.InputStream

import kotlinx.coroutines.runBlocking

import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.MutableHeaders
import mozilla.components.concept.fetch.Request
import mozilla.components.concept.fetch.Response

class KtorClient(val client: HttpClient): Client() {
    class StreamContent(val stream: InputStream): OutgoingContent.WriteChannelContent() {
        /**
         * available() gives the bytes readable without blocking, which may be fewer than the whole
         * stream.
         */
        override val contentLength = stream.available().toLong()
        override val contentType = ContentType.Application.OctetStream

        override suspend fun writeTo(channel: io.ktor.utils.io.ByteWriteChannel) {
            // Long.MAX_VALUE means the copy is not capped and runs to the end of the stream.
            stream.toByteReadChannel().copyTo(channel, Long.MAX_VALUE)
        }
    }

    /**
     * Any method not listed here, GET included, falls through to Get.
     */
    fun toKtorMethod(method: Request.Method): HttpMethod {
        return when (method) {
            Request.Method.POST -> HttpMethod.Post
            Request.Method.HEAD -> HttpMethod.Head
            Request.Method.PUT -> HttpMethod.Put
            Request.Method.DELETE -> HttpMethod.Delete
            Request.Method.OPTIONS -> HttpMethod.Options
            else -> HttpMethod.Get
        }
    }

    suspend fun makeRequest(request: Request, body: StreamContent?): Response {
        return try {
            val response = client.request(request.url) {
                request.headers?.let {
                    for (header in it) {
                        // append keeps repeated header names as separate entries instead of
                        // replacing them.
                        headers.append(header.name, header.value.toString())
                    }
                }
                method = toKtorMethod(request.method)
                body?.let {
                    setBody(it)
                }
            }

            // Multiple values of one header are joined with commas
            val headers = MutableHeaders()
            // For example, one header with values "a" and "b" becomes the single value "a,b".
            response.headers.forEach { name, values ->
                headers.append(name, values.joinToString(","))
            }

            Response(
                request.url,
                response.status.value,
                headers,
                Response.Body(
                    response.bodyAsChannel().toInputStream(),
                    response.contentType()?.contentType
                )
            )
        } catch (e: Throwable) {
            // Any failure is reported as a 400 response with an empty body
            Response(
                request.url,
                HttpStatusCode.BadRequest.value,
                MutableHeaders(),
                Response.Body(object: InputStream() {
                    override fun read(): Int {
                        return -1
                    }
                })
            )
        }
    }

    override fun fetch(request: Request): Response {
        return runBlocking {
            var response: Response? = null
            // The body stream is only usable inside useStream, so the request is finished there
            // with a nested blocking call before the stream is closed.
            request.body?.useStream {
                response = runBlocking {
                    makeRequest(
                        request,
                        StreamContent(it)
                    )
                }
            }
            // A null response means the request had no body, so it is sent without one.
            return@runBlocking response ?: makeRequest(
                request,
                null
            )
        }
    }
}
