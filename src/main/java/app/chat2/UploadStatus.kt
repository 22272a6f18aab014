package app.chat2

/** How uploading one attachment ended. */
enum class UploadStatus {
    Success,
    Failure,
    UnsupportedFile,
}
