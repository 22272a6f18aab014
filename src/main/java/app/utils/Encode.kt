package app.utils

import io.ktor.http.encodeURLParameter

/** This string URL-encoded for a query parameter value. */
fun String.encode(): String = encodeURLParameter()
