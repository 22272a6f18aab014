// Stand-in for Mozilla Android Components browser-icons (mozilla.components.browser.icons): a loaded site icon.
package mozilla.components.browser.icons

import android.graphics.Bitmap

// A site icon: its bitmap, dominant [color] (if known), where it came from and whether it may be
// masked to a shape.
data class Icon(
    val bitmap: Bitmap,
    val color: Int? = null,
    val source: Source,
    val maskable: Boolean = false,
) {
    // Where an icon was obtained.
    enum class Source {
        GENERATOR,
        DOWNLOAD,
        INLINE,
        MEMORY,
        DISK,
    }
}
