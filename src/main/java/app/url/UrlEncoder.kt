package app.url

import io.ktor.http.encodeURLParameter

/** Percent-encodes query parameter names and values. */
object UrlEncoder {
    fun encode(value: String): String = value.encodeURLParameter()
}
