package app.image.request

import coil3.Image
import coil3.request.ImageRequest

/** The outcome of an image request: the image it produced and the request itself. */
interface ImageResult {
    val image: Image?
    val request: ImageRequest
}
