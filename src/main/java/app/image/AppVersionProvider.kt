package app.image

import androidx.compose.ui.graphics.painter.Painter

/**
 * The state of an image request as the image composables draw it: the painter to show, if any.
 */
interface AppVersionProvider {
    val painter: Painter?
}
