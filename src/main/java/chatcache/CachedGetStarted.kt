package chatcache

import Q8.g_2
import U8.e0_2
import java.io.Serializable

/**
 * The primary constructor takes backgroundColor first, serializer order puts it last; the
 * secondary constructor reorders and checks mask 7 before reading text.
 */
@g_2
public data class CachedGetStarted(
    val backgroundColor: Long,
    val text: String,
    val stringIcon: String,
) : Serializable {

    // Used by the serializer; all three fields have to be present
    public constructor(
        seen: Int,
        text: String?,
        stringIcon: String?,
        backgroundColor: Long,
    ) : this(
        backgroundColor,
        if (7 != (seen and 7)) e0_2.k(seen, 7, CachedGetStartedSerializer.descriptor) else text!!,
        stringIcon!!,
    )

    override fun hashCode(): Int {
        // Hashes text, stringIcon, then backgroundColor, the same order as toString.
        val result = (text.hashCode() * 31 + stringIcon.hashCode()) * 31
        return backgroundColor.hashCode() + result
    }

    override fun toString(): String =
        "CachedGetStarted(text=$text, stringIcon=$stringIcon, backgroundColor=$backgroundColor)"

    public companion object
}
