package buffer.pool

import R7.d_2
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

class ByteBufferPool : d_2<ByteBuffer>(2048) {

    val capacity: Int = 4096 + 2

    /**
     * clear() resets position and limit, and the byte order is reset, so a reused buffer reads
     * like a fresh one.
     */
    override fun a(instance: ByteBuffer): ByteBuffer {
        (instance as Buffer).clear()
        instance.order(ByteOrder.BIG_ENDIAN)
        return instance
    }

    override fun s(instance: ByteBuffer) {
        // Only heap buffers of the pool's own capacity may be returned here.
        check(instance.capacity() == capacity)
        check(instance.isDirect.not())
    }

    override fun d(): ByteBuffer {
        return ByteBuffer.allocate(capacity)
    }
}
