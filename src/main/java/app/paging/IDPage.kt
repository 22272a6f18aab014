/*
 * Holds one fetched page with the ID it was fetched after, identified by a generated UUID rather
 * than by its contents.
 */
package app.paging

import java.util.UUID

class IDPage(
    val uuid: String,
    val page: Int,
    val previousPageLastID: Any?,
    val size: Int,
    val data: List<Any?>
) {
    /**
     * Each call produces a fresh random UUID, so two pages built from identical arguments are
     * never equal.
     */
    constructor(page: Int, previousPageLastID: Any?, size: Int, data: List<Any?>) : this(
        uuid = UUID.randomUUID().toString(),
        page = page,
        previousPageLastID = previousPageLastID,
        size = size,
        data = data
    )

    override fun equals(other: Any?): Boolean {
        return if (other !is IDPage) false else uuid == other.uuid
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun toString(): String {
        return "IDPage(uuid=$uuid, page=$page, previousPageLastID=$previousPageLastID, size=$size, data=$data)"
    }
}
