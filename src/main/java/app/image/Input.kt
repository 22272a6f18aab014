/*
 * Pairs an image loader with an image request and gives the pair value semantics: equals, hashCode
 * and toString all cover both fields. Two inputs built from equal loaders and equal requests
 * therefore compare equal and hash alike.
 */
package app.image

import coil3.ImageLoader
import coil3.request.ImageRequest

internal class Input(

    /**
     * The image loader associated with this data
     */

    val imageLoader: ImageLoader,

    /**
     * The image request
     */

    val request: ImageRequest,

    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Input) return false

        if (imageLoader != other.imageLoader) return false
        return request == other.request
    }

    /**
     * Mixes the two field hashes as 31 * loaderHash + requestHash, so swapping which values sit in
     * which field changes the result.
     */
    override fun hashCode(): Int {
        var result = imageLoader.hashCode()
        result = 31 * result + request.hashCode()
        return result
    }

    override fun toString(): String {
        return "Input(imageLoader=$imageLoader, request=$request)"
    }
}
