/*
 * Holds the ten settings an image request runs with: context, target size, scaling, precision,
 * disk cache key, file system, three cache policies and extras. It is a value type, so two
 * instances with equal fields are equal, hash alike and print alike. Context and file system are
 * compared with their own equals, which for most implementations means the same object. Any field
 * added to the constructor must also be added to equals, hashCode and toString, or equal options
 * could hash differently.
 */
package app.image.request

import android.content.Context
import coil3.Extras
import coil3.request.CachePolicy
import coil3.size.Precision
import coil3.size.Scale
import coil3.size.Size
import okio.FileSystem

public class RequestOptions(
    public val context: Context,
    public val size: Size,
    public val scale: Scale,
    public val precision: Precision,
    public val diskCacheKey: String?,
    public val fileSystem: FileSystem,
    public val memoryCachePolicy: CachePolicy,
    public val diskCachePolicy: CachePolicy,
    public val networkCachePolicy: CachePolicy,
    public val extras: Extras
) {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestOptions) return false
        return context == other.context &&
            size == other.size &&
            scale == other.scale &&
            precision == other.precision &&
            diskCacheKey == other.diskCacheKey &&
            fileSystem == other.fileSystem &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy &&
            extras == other.extras
    }

    /**
     * Fields are combined in declaration order with the usual multiplier 31. A null diskCacheKey
     * contributes 0, matching equals, which treats two nulls as equal.
     */
    public override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + fileSystem.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    /**
     * The text starts with "Options(" rather than the class name.
     */
    public override fun toString(): String {
        return "Options(context=$context, size=$size, scale=$scale, precision=$precision, " +
            "diskCacheKey=$diskCacheKey, fileSystem=$fileSystem, memoryCachePolicy=$memoryCachePolicy, " +
            "diskCachePolicy=$diskCachePolicy, networkCachePolicy=$networkCachePolicy, extras=$extras)"
    }
}
