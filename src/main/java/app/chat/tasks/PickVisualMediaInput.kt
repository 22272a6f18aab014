/*
 * Holds picked visual media URIs, possibly null, printed under the PickVisualMedia label.
 */
package app.chat.tasks

import android.net.Uri

data class PickVisualMediaInput(val uris: List<Uri>?) {
    override fun toString(): String {
        return "PickVisualMedia(uris=$uris)"
    }
}
