/*
 * Holds one chunk of a doubly linked byte buffer, with the readable bytes running from pos up to
 * limit. Only owner segments accept writes. sharedCopy makes a view of the same array and counts
 * the copies in a SharedSegmentState. writeTo moves bytes from this segment's front into a sink,
 * compacting the sink first when its tail has too little room.
 */
package app.buffer

internal class Segment {
    val data: ByteArray
    var pos: Int = 0
    var limit: Int = 0
    var owner: Boolean = false
    var next: Segment? = null
    var prev: Segment? = null
    var sharing: SegmentSharing? = null

    constructor() {
        data = ByteArray(8192)
        owner = true
        sharing = null
    }

    constructor(data: ByteArray, pos: Int, limit: Int, sharing: SegmentSharing) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.sharing = sharing
        owner = false
    }

    fun remainingCapacity(): Int = data.size - limit

    fun size(): Int = limit - pos

    fun getByteAt(index: Int): Byte = data[pos + index]

    /**
     * Unlinks this node and joins its neighbours, then returns the former next node, or null if
     * this was the last node.
     */
    fun pop(): Segment? {
        val result = next

        prev?.next = next
        next?.prev = prev

        next = null
        prev = null
        return result
    }

    fun push(segment: Segment) {
        segment.prev = this
        segment.next = next
        next?.prev = segment
        next = segment
    }

    fun sharedCopy(): Segment {
        // Creates the shared state on the first copy and stores it on this segment, so the
        // original and every copy hold the same counter.
        val state = sharing ?: SegmentPool.EMPTY.let {
            SharedSegmentState().also { sharing = it }
        }
        val copy = Segment(data, pos, limit, state)
        SharedSegmentState.copyCountUpdater.incrementAndGet(state as SharedSegmentState)
        return copy
    }

    fun writeTo(sink: Segment, byteCount: Int) {
        // Assert owner
        if (!sink.owner) {
            throw IllegalStateException("only owner can write")
        }

        // If we don't have enough space, compact it
        if (sink.limit + byteCount > 8192) {
            // Assert !sharing
            if (((sink.sharing as SharedSegmentState?)?.copyCount ?: 0) > 0) {
                throw IllegalArgumentException()
            }

            val totalSize = sink.limit - sink.pos
            // Assert total size fits inside available space
            if (totalSize + byteCount > 8192) {
                throw IllegalArgumentException()
            }

            // Example: with pos 200, limit 8000 and byteCount 300, the sum 8300 exceeds 8192. The
            // 7800 bytes move to offset 0, and the write then leaves limit at 8100.
            sink.data.copyInto(
                destination = sink.data,
                destinationOffset = 0,
                startIndex = sink.pos,
                endIndex = sink.limit,
            )
            sink.limit -= sink.pos
            sink.pos = 0
        }

        data.copyInto(
            destination = sink.data,
            destinationOffset = sink.limit,
            startIndex = pos,
            endIndex = pos + byteCount
        )
        sink.limit += byteCount
        pos += byteCount
    }
}
