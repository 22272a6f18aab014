package app.net.http

import io.ktor.http.HttpStatusCode

/**
 * The HTTP statuses the API errors single out, on top of Ktor's HttpStatusCode.
 */
object HttpStatus {
    val InvalidAppRequest = HttpStatusCode(400, "Invalid App Request")
    val Unauthorized = HttpStatusCode.Unauthorized
    val Forbidden = HttpStatusCode.Forbidden
    val ChatTooLong = HttpStatusCode(413, "Chat Too Long")
    val UnsupportedFileType = HttpStatusCode(415, "Unsupported File Type")
    val UNSUPPORTED_FILE get() = UnsupportedFileType

    fun fromValue(value: Int): HttpStatusCode = HttpStatusCode.fromValue(value)

    fun fromStatusCode(value: Int): HttpStatusCode = fromValue(value)
}
