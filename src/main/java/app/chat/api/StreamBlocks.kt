package app.chat.api

import app.chat.stream.RequestBuilder
import app.chat.stream.SessionStreamSource

/** Fills a request (path, parameters, headers, body) before it is sent. */
typealias ProviderConfig = (RequestBuilder) -> Unit

/** Fills a request, as a block on the builder. */
typealias ConfigureRequest = RequestBuilder.() -> Unit

/** Reads the events of an open server-sent-event stream. */
typealias AllocatorTuning = suspend (SessionStreamSource) -> Unit
