// Stand-in for Mozilla GeckoView (org.mozilla.geckoview): an image the engine hands out (a web extension icon).
package org.mozilla.geckoview

// An engine image; the renderer stand-in decodes none, so only the failure type is kept.
class Image {
    // Thrown when an image could not be decoded to a bitmap.
    class ImageProcessingException(message: String) : Exception(message)
}
