package upload

/** Which upload buttons the query bar offers for the current agent. */
enum class UploadMode {
    /** Files, photos and the camera. */
    All,

    /** Files only: the agent's supported types include no image type. */
    NoImages,

    /** No uploads: the agent takes no attachments. */
    None,
}
