// Stand-in for Mozilla Android Components browser-icons (mozilla.components.browser.icons.compose): the state of an icon load shown in Compose.
package mozilla.components.browser.icons.compose

import androidx.compose.ui.graphics.painter.Painter
import mozilla.components.browser.icons.Icon as IconResult

// The receiver of an icon loader's content: what is shown while loading and once loaded.
interface IconLoaderScope

// Where an icon load stands: still [Loading], or done with an [Icon].
sealed class IconLoaderState {
    object Loading : IconLoaderState()

    // A loaded icon, ready to draw with [painter].
    data class Icon(
        val painter: Painter,
        val color: Int?,
        val source: IconResult.Source,
        val maskable: Boolean,
    ) : IconLoaderState()
}
