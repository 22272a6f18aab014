/*
 * Fills a request builder with the upload path and a multipart body that holds one "file" part
 * made from the attachment's bytes.
 */
package pelbevel

import app.attachments.JobAttachment
import app.chat.stream.RequestBuilder
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

internal class UploadFormBuilder(private val file: JobAttachment) {
    private fun formData(content: FormBuilder) {
        content.append("file", file.bytes, Headers.build {
            // A null mimeType falls back to text/plain, and the disposition quotes
            // originalFilename as given, for example filename="a.pdf".
            append(HttpHeaders.ContentType, file.mimeType ?: "text/plain")
            append(HttpHeaders.ContentDisposition, "filename=\"" + file.originalFilename + "\"")
        })
    }

    fun post(request: RequestBuilder) {
        request.appendPath("/api/upload")
        request.setBody(MultiPartFormDataContent(formData { formData(this) }))
    }
}
