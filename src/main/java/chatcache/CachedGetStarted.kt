/*
 * Holds one get-started entry with a Long color and two strings. CachedGetStartedSerializer builds
 * it through the secondary constructor, which takes text, stringIcon and backgroundColor in serial
 * order and throws unless mask bits 0x7 are all set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package chatcache

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY

@Serializable(with = CachedGetStartedSerializer::class)
public data class CachedGetStarted(
    val backgroundColor: Long,
    val text: String,
    val stringIcon: String,
) : java.io.Serializable {

    // Used by the serializer; all three fields have to be present
    public constructor(
        seen: Int,
        text: String?,
        stringIcon: String?,
        backgroundColor: Long,
    ) : this(
        backgroundColor,
        kotlin.run { if (7 != (seen and 7)) throwMissingFieldException(seen, 7, CachedGetStartedSerializer.descriptor); text!! },
        stringIcon!!,
    )

    /**
     * Folds in text, then stringIcon, then backgroundColor: with string hashes a and b, the result
     * is (a * 31 + b) * 31 plus the Long's hash.
     */
    override fun hashCode(): Int {
        val result = (text.hashCode() * 31 + stringIcon.hashCode()) * 31
        return backgroundColor.hashCode() + result
    }

    override fun toString(): String =
        "CachedGetStarted(text=$text, stringIcon=$stringIcon, backgroundColor=$backgroundColor)"

    public companion object
}
