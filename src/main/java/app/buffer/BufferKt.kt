/*
 * Decodes UTF-8 text from a segmented buffer. It reads straight from the head segment when that
 * segment holds enough bytes, and otherwise decodes from a copied array.
 */
package app.buffer

import kotlin.math.min
import utf8.decodeUtf8

@PublishedApi
internal fun ConvertedNodes.readUtf8Bytes(byteCount: Long): String {
    if (byteCount == 0L) return ""

    val head = head ?: error("Unreacheable")
    if (head.size() >= byteCount) {
        val string = decodeUtf8(
            bytes = head.data,
            start = head.pos,
            endExclusive = min(head.limit, head.pos + byteCount.toInt())
        )
        this.skip(byteCount)

        return string
    }

    val byteArray = BufferSource.readByteArray(this, byteCount.toInt())
    return decodeUtf8(byteArray, 0, byteArray.size)
}

inline fun BufferedSource.readAllUtf8(): String {
    // Pulls the whole source into the buffer so that buffer.size covers all remaining input.
    request(Long.MAX_VALUE)
    val byteCount = buffer.size
    return buffer.readUtf8Bytes(byteCount)
}
