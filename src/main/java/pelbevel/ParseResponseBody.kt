/*
 * Decodes the upload call's body as an UploadResponse and returns the job attachment updated with
 * the filename that the server reported.
 */
package pelbevel

import app.attachments.GeneratedAttachment
import app.attachments.JobAttachment
import app.attachments.UploadResponse
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.body

internal class ParseResponseBody(private val attachment: JobAttachment) {
    suspend fun run(call: HttpClientCall): GeneratedAttachment {
        val response: UploadResponse = call.body()
        return attachment.withRemoteName(response.filename)
    }
}
