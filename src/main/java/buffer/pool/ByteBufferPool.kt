/*
 * Keeps up to 2048 reusable heap ByteBuffers of one fixed size, making new ones when the pool is
 * empty. Returned buffers are checked for size and heap storage, then reset for reuse.
 */
package buffer.pool

import io.ktor.utils.io.pool.DefaultPool
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

class ByteBufferPool : DefaultPool<ByteBuffer>(2048) {

    /**
     * The capacity every produced buffer gets, and the only capacity validateInstance accepts
     * back.
     */
    val bufferSize: Int = 4096 + 2

    override fun clearInstance(instance: ByteBuffer): ByteBuffer {
        (instance as Buffer).clear()
        instance.order(ByteOrder.BIG_ENDIAN)
        return instance
    }

    override fun validateInstance(instance: ByteBuffer) {
        check(instance.capacity() == bufferSize)
        check(instance.isDirect.not())
    }

    override fun produceInstance(): ByteBuffer {
        return ByteBuffer.allocate(bufferSize)
    }
}
