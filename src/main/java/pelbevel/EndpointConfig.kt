package pelbevel

import app.chat.stream.RequestBuilder
import app.request.setAccept
import io.ktor.http.ContentType

/** Request builders of the endpoints that take no arguments. */
object EndpointConfig {
    /** The file types an upload accepts (getSupportedFileTypes). */
    val FileUpload: RequestBuilder.() -> Unit = {
        appendPath("/api/getSupportedFileTypes")
        setAccept(ContentType.Application.Json)
    }
}
