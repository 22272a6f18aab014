// Stand-in for Mozilla Android Components support-images (mozilla.components.support.images): the size an image is wanted at, in px, with the range a decoded one may have.
package mozilla.components.support.images

data class DesiredSize(
    val target: Int,
    val min: Int,
    val max: Int,
    val maxScaleFactor: Float,
)
