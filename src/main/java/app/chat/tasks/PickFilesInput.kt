/*
 * Holds the picked file URIs, possibly null, printed under the PickFiles label.
 */
package app.chat.tasks

import android.net.Uri

data class PickFilesInput(val uris: List<Uri>?) {
    override fun toString(): String {
        return "PickFiles(uris=$uris)"
    }
}
