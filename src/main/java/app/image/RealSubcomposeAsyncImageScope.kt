/*
 * Implements Coil's SubcomposeAsyncImageScope. BoxScope members such as align and matchParentSize
 * are delegated to parentScope, and the painter and drawing parameters are exposed as read-only
 * properties. equals, hashCode and toString cover all eight constructor properties.
 */
package app.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

/**
 * Scope that forwards layout calls to [parentScope] and carries the parameters used to draw the image.
 */

class RealSubcomposeAsyncImageScope(

    val parentScope: BoxScope,

    override val painter: AsyncImagePainter,

    override val contentDescription: String?,

    override val alignment: Alignment,

    override val contentScale: ContentScale,

    override val alpha: Float,

    override val colorFilter: ColorFilter?,

    override val clipToBounds: Boolean,

    ) : SubcomposeAsyncImageScope, BoxScope by parentScope {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealSubcomposeAsyncImageScope) return false

        if (parentScope != other.parentScope) return false
        if (painter != other.painter) return false
        if (contentDescription != other.contentDescription) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        // compareTo matches Float.equals rather than ==, so NaN equals NaN and 0.0f differs from
        // -0.0f, which keeps equals consistent with the Float hash used below.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (colorFilter != other.colorFilter) return false
        return clipToBounds == other.clipToBounds
    }

    /**
     * Folds each property into the running value with result = 31 * result + hash; a null
     * contentDescription or colorFilter contributes 0.
     */
    override fun hashCode(): Int {
        var result = parentScope.hashCode()
        result = 31 * result + painter.hashCode()
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        result = 31 * result + clipToBounds.hashCode()
        return result
    }

    /**
     * Lists all eight properties in constructor order, which helps when comparing two scopes in
     * logs.
     */
    override fun toString(): String {
        return "RealSubcomposeAsyncImageScope(" +
            "parentScope=$parentScope, " +
            "painter=$painter, " +
            "contentDescription=$contentDescription, " +
            "alignment=$alignment, " +
            "contentScale=$contentScale, " +
            "alpha=$alpha, " +
            "colorFilter=$colorFilter, " +
            "clipToBounds=$clipToBounds" +
            ")"
    }
}
