// Stand-in for Mozilla Android Components concept-base (mozilla.components.concept.base.images): a request for a stored image.
package mozilla.components.concept.base.images

// The image of [id] (a tab id), wanted at [size] pixels; [isPrivate] for a private tab's image.
data class ImageLoadRequest(
    val id: String,
    val size: Int,
    val isPrivate: Boolean,
)
