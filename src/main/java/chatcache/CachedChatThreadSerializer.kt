package chatcache

import Q8.a_2
import Q8.k_2
import S8.g_2
import T8.c_2
import T8.d_2
import U8.G_2
import U8.e0_2
import U8.g0_2
import U8.t0_2

public object CachedChatThreadSerializer : G_2<CachedChatThread> {
    override val descriptor: g_2 =
        g0_2("com.quavivan.chat.data.model.chat.cache.CachedChatThread", this, 5).apply {
            // Element indices follow this order (0 id to 4 isStarred); childSerializers,
            // deserialize and serialize must keep the same order.
            k("id", false)
            k("chatId", false)
            k("title", false)
            k("suggestion", false)
            k("isStarred", false)
        }

    /**
     * One serializer per element, in descriptor order: four strings, then the Boolean at index 4.
     */
    override fun childSerializers(): Array<a_2<*>> {
        return arrayOf(
            t0_2, t0_2, t0_2, t0_2,
            U8.g_2,
        )
    }

    override fun deserialize(decoder: c_2): CachedChatThread {
        val descriptor = descriptor
        val composite = decoder.a(descriptor)
        // Bit n is set once element n is read; the constructor needs all five (0x1f = 31).
        var seen: Int = 0
        var id: String? = null
        var chatId: String? = null
        var title: String? = null
        var suggestion: String? = null
        // The false default is not enough on its own: bit 0x10 must still be set.
        var isStarred: Boolean = false
        var running: Boolean = true
        while (running) {
            // -1 ends the object; each index is handled independently, so elements may arrive in
            // any order.
            val i: Int = composite.o(descriptor)
            when (i) {
                -1 ->
                    running = false

                0 -> {
                    id = composite.u(descriptor, 0)
                    seen = (seen or 0x00000001)
                }
                1 -> {
                    chatId = composite.u(descriptor, 1)
                    seen = (seen or 0x00000002)
                }
                2 -> {
                    title = composite.u(descriptor, 2)
                    seen = (seen or 0x00000004)
                }
                3 -> {
                    suggestion = composite.u(descriptor, 3)
                    seen = (seen or 0x00000008)
                }
                4 -> {
                    isStarred = composite.t(descriptor, 4)
                    seen = (seen or 0x00000010)
                }
                else ->
                    throw k_2(i)
            }
        }
        composite.b(descriptor)
        return CachedChatThread(seen, id, chatId, title, suggestion, isStarred)
    }

    override fun serialize(encoder: d_2, value: CachedChatThread) {
        val descriptor = descriptor
        val composite = encoder.a(descriptor)
        with(value) {
            composite.y(descriptor, 0, id)
        }
        with(value) {
            composite.y(descriptor, 1, chatId)
        }
        with(value) {
            composite.y(descriptor, 2, title)
        }
        with(value) {
            composite.y(descriptor, 3, suggestion)
        }
        with(value) {
            composite.d(descriptor, 4, isStarred)
        }
        composite.b(descriptor)
    }

    override fun typeParametersSerializers(): Array<a_2<*>> =
        e0_2.b
}
