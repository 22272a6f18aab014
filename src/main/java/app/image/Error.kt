package app.image

import androidx.compose.ui.graphics.painter.Painter
import coil3.request.ErrorResult

/**
 * An [AppVersionProvider] for an image request that failed.
 */

internal class Error(

    /**
     * The painter drawn for the failed request, if any.
     */

    override val painter: Painter?,

    /**
     * The result of the failed request.
     */

    val result: ErrorResult,

    ) : AppVersionProvider {

    /**
     * A null painter equals only another null painter, and hashCode maps it to 0 to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Error) return false

        if (painter != other.painter) return false
        return result == other.result
    }

    override fun hashCode(): Int {
        // Named result1 so it does not shadow the result property.
        var result1 = painter?.hashCode() ?: 0
        result1 = 31 * result1 + result.hashCode()
        return result1
    }

    override fun toString(): String {
        return "Error(painter=$painter, result=$result)"
    }
}
