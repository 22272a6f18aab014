package app.chat.tasks

/**
 * Pick files.
 *
 * @property allowedMimeTypes Mime types to allow to pick
 * @property allowMultipleSelections Set to `true` to allow multiple files to be picked
 */
data class PickFilesRequest(val allowedMimeTypes: Array<String>, val allowMultipleSelections: Boolean) :
    ActivityResultRequest() {

    /**
     * Arrays are compared by content here, because the generated data class equality would compare
     * array references only.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact class, so null and any other type are unequal.
        if (PickFilesRequest::class.java != other?.javaClass) {
            return false
        }
        other as PickFilesRequest
        if (!allowedMimeTypes.contentEquals(other.allowedMimeTypes)) {
            return false
        }
        return allowMultipleSelections == other.allowMultipleSelections
    }

    override fun hashCode(): Int {
        // For content hash h this gives 31·h + 1231 when the flag is true and 31·h + 1237 when it
        // is false.
        val result = allowedMimeTypes.contentHashCode() * 31
        return allowMultipleSelections.hashCode() + result
    }

    override fun toString(): String =
        "PickFiles(allowedMimeTypes=" + allowedMimeTypes.contentToString() +
            ", allowMultipleSelections=" + allowMultipleSelections + ")"
}
