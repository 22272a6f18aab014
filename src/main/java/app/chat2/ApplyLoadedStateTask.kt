/*
 * Fetches the supported file types and, on success, copies the default upload agent and
 * unsupported agents into the shared settings, then rebuilds the supported file type list. Each
 * map entry becomes one SupportedFileType with a normalised extension, category and MIME type
 * order. A failed fetch leaves settings untouched. An empty map keeps the previous list but still
 * updates the two agent fields.
 */
package app.chat2

import app.attachments.FileCategory
import app.attachments.SupportedFileType
import app.attachments.SupportedFileTypesResponse
import app.attachments.preferredMimeTypeRegex
import app.attachments.textFileExtensions
import chat.result.ApiSuccess
import app.logging.LogLevel
import app.logging.LogScope
import app.logging.log
import app.sorting.MimeTypeComparator

class ApplyLoadedStateTask(private val state: AgentSelectionViewModel) {

    suspend operator fun invoke() {
        val result = state.repository.fetchSupportedFileTypes()
        if (result is ApiSuccess) {
            // The cast is checked only at runtime, so a payload of another type throws
            // ClassCastException.
            val supportedFileTypesResponse = result.result as SupportedFileTypesResponse
            state.settings.defaultUploadAgent = supportedFileTypesResponse.defaultUploadAgent
            val settings = state.settings
            settings.unsupportedAgents = supportedFileTypesResponse.unsupportedAgents
            val map = supportedFileTypesResponse.fileTypes
            if (!map.isEmpty()) {
                val arrayList = ArrayList<SupportedFileType>(map.size)
                for ((key, value) in map) {
                    // Keeps only the text after the last dot, so "docs/report.md" gives "md", and
                    // a key with no dot is kept whole.
                    val extension = key.substringAfterLast('.')
                    val categoryValue = value.category
                    var category = FileCategory.fromValue(categoryValue)
                    // Unknown categories are logged and treated as Text instead of dropping the
                    // entry.
                    if (category == null) {
                        log(LogScope.current(), LogLevel.Warning, message = { "Unknown file category: $categoryValue" })
                        category = FileCategory.Text
                    }
                    var mimeTypes = value.mimeTypes
                    // Finds the first MIME type that the preferred regex matches anywhere, or -1
                    // if there is none.
                    val index = mimeTypes.indexOfFirst { preferredMimeTypeRegex.find(it) != null }
                    if (index != -1) {
                        // Move the first preferred MIME type to the front
                        if (index != 0 && index >= 0 && index < mimeTypes.size) {
                            val reordered = mimeTypes.toMutableList()
                            // Moves that entry to the front while the others keep their order, so
                            // ["a","b","c"] with index 2 becomes ["c","a","b"].
                            reordered.add(0, reordered.removeAt(index))
                            mimeTypes = reordered
                        }
                    } else {
                        // With no preferred type, the category's position picks the default. The
                        // first two positions prepend text/plain, the third prepends a fallback,
                        // and the last two sort the existing list.
                        when (category.ordinal) {
                            0 -> {
                                val prepended = mimeTypes.toMutableList()
                                prepended.add(0, "text/plain")
                                mimeTypes = prepended
                            }
                            1 -> {
                                val prepended = mimeTypes.toMutableList()
                                prepended.add(0, "text/plain")
                                mimeTypes = prepended
                            }
                            2 -> {
                                var fallback = "text/plain"
                                // Only extensions found in textFileExtensions keep text/plain; all
                                // others get application/octet-stream.
                                if (!textFileExtensions.contains(extension)) {
                                    fallback = "application/octet-stream"
                                }
                                val prepended = mimeTypes.toMutableList()
                                prepended.add(0, fallback)
                                mimeTypes = prepended
                            }
                            3 -> mimeTypes = mimeTypes.sortedWith(MimeTypeComparator(6))
                            4 -> mimeTypes = mimeTypes.sortedWith(MimeTypeComparator(7))
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    arrayList.add(SupportedFileType(extension, mimeTypes, category, value.supportedAgents))
                }
                // Assigned once, after every entry has been built.
                settings.supportedFileTypes = arrayList
            }
        }
    }
}
