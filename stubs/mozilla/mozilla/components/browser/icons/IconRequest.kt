// Stand-in for Mozilla Android Components browser-icons (mozilla.components.browser.icons): a request for the icon of a page.
package mozilla.components.browser.icons

import androidx.annotation.DimenRes
import com.quavivan.browser.R

// The icon of [url] at [size]; [resources] are the icon files the page links; private requests
// are not written to disk; with waitOnNetworkLoad the caller waits for downloads.
data class IconRequest(
    val url: String,
    val size: Size = Size.DEFAULT,
    val resources: List<Resource> = emptyList(),
    val isPrivate: Boolean = false,
    val waitOnNetworkLoad: Boolean = true,
) {
    enum class Size(@DimenRes val dimen: Int) {
        DEFAULT(R.dimen.mozac_browser_icons_size_default),
        LAUNCHER(R.dimen.mozac_browser_icons_size_launcher),
    }

    // An icon file: where it is, what kind, the sizes it declares.
    data class Resource(
        val url: String,
        val type: Type,
        val sizes: List<android.util.Size> = emptyList(),
        val mimeType: String? = null,
        val maskable: Boolean = false,
    ) {
        enum class Type {
            FAVICON,
            APPLE_TOUCH_ICON,
            FLUID_ICON,
            IMAGE_SRC,
            OPENGRAPH,
            TWITTER,
            MICROSOFT_TILE,
            TIPPY_TOP,
            MANIFEST_ICON,
        }
    }
}
