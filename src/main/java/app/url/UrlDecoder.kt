package app.url

import io.ktor.http.decodeURLQueryComponent

/** Decodes percent-encoded query text; [plusIsSpace] also turns '+' into a space. */
object UrlDecoder {
    fun decode(value: String, plusIsSpace: Boolean): String = value.decodeURLQueryComponent(plusIsSpace = plusIsSpace)
}
