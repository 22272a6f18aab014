/*
 * Describes a completed image load: the decoded image, the request that produced it, where the
 * data came from, the memory and disk cache keys it was stored under (null when absent), and two
 * flags for sampling and placeholder caching. Equality, hashing and printing cover all seven
 * fields, so two results match only when every field matches.
 */
package app.image.request

import coil3.Image
import coil3.decode.DataSource
import coil3.memory.MemoryCache
import coil3.request.ImageRequest

public class SuccessResult(
    override val image: Image,
    override val request: ImageRequest,
    public val dataSource: DataSource,
    public val memoryCacheKey: MemoryCache.Key?,
    public val diskCacheKey: String?,
    public val isSampled: Boolean,
    public val isPlaceholderCached: Boolean
) : ImageResult {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false
        return image == other.image &&
            request == other.request &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Keeps the same field order as equals. Nullable keys contribute 0, and the two flags add the
     * standard Boolean hashes (1231 for true, 1237 for false).
     */
    public override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }

    /**
     * Fields print in constructor order, and null keys print as "null".
     */
    public override fun toString(): String {
        return "SuccessResult(" +
            "image=$image, " +
            "request=$request, " +
            "dataSource=$dataSource, " +
            "memoryCacheKey=$memoryCacheKey, " +
            "diskCacheKey=$diskCacheKey, " +
            "isSampled=$isSampled, " +
            "isPlaceholderCached=$isPlaceholderCached)"
    }
}
