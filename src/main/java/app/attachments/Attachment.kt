package app.attachments

import kotlinx.coroutines.Job

/** Anything attached to a query or a question, shown by its name. */
interface MessageContent {
    val name: String
}

/** An attached file or image, known by the user's file name. */
interface Attachment : MessageContent {
    val originalFilename: String
    val byteCount: Long
    val nameWithoutExtension: String
    val extension: String
    val mimeType: String?
}

/** An attached file that is not an image. */
interface FileAttachment : Attachment

/** An attachment the server stored under generatedFilename (the upload's reply). */
interface GeneratedAttachment : Attachment {
    val generatedFilename: String
}

/** An attachment still held in memory, sent by its upload job. */
interface JobAttachment : Attachment {
    val bytes: ByteArray
    var uploadJob: Job?

    /** The uploaded attachment, once the server named it generatedFilename. */
    fun withRemoteName(generatedFilename: String): GeneratedAttachment
}

typealias TextContent = GeneratedAttachment
typealias UploadedAttachment = GeneratedAttachment
