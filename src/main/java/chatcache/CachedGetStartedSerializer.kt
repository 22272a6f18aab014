package chatcache

import Q8.a_2
import Q8.k_2
import S8.g_2
import T8.c_2
import T8.d_2
import U8.G_2
import U8.T_2
import U8.e0_2
import U8.g0_2
import U8.t0_2

public object CachedGetStartedSerializer : G_2<CachedGetStarted> {
    override val descriptor: g_2 =
        g0_2("com.quavivan.chat.data.model.chat.cache.CachedGetStarted", this, 3).apply {
            // Indices: 0 text, 1 stringIcon, 2 backgroundColor; childSerializers, deserialize and
            // serialize must match.
            k("text", false)
            k("stringIcon", false)
            k("backgroundColor", false)
        }

    override fun childSerializers(): Array<a_2<*>> {
        // T_2 serves the Long at index 2.
        return arrayOf(t0_2, t0_2, T_2)
    }

    override fun deserialize(decoder: c_2): CachedGetStarted {
        val descriptor = descriptor
        val composite = decoder.a(descriptor)
        // Bits 0x1, 0x2 and 0x4 mark text, stringIcon and backgroundColor; the constructor expects
        // the full mask 7.
        var seen: Int = 0
        var text: String? = null
        var stringIcon: String? = null
        var backgroundColor: Long = 0L
        var running: Boolean = true
        while (running) {
            // -1 ends the object; any other index outside 0..2 throws k_2.
            val i: Int = composite.o(descriptor)
            when (i) {
                -1 ->
                    running = false

                0 -> {
                    text = composite.u(descriptor, 0)
                    seen = (seen or 0x00000001)
                }
                1 -> {
                    stringIcon = composite.u(descriptor, 1)
                    seen = (seen or 0x00000002)
                }
                2 -> {
                    backgroundColor = composite.B(descriptor, 2)
                    seen = (seen or 0x00000004)
                }
                else ->
                    throw k_2(i)
            }
        }
        composite.b(descriptor)
        return CachedGetStarted(seen, text, stringIcon, backgroundColor)
    }

    override fun serialize(encoder: d_2, value: CachedGetStarted) {
        val descriptor = descriptor
        val composite = encoder.a(descriptor)
        with(value) {
            composite.y(descriptor, 0, text)
        }
        with(value) {
            composite.y(descriptor, 1, stringIcon)
        }
        with(value) {
            // The Long written here with t is read back with B.
            composite.t(descriptor, 2, backgroundColor)
        }
        composite.b(descriptor)
    }

    override fun typeParametersSerializers(): Array<a_2<*>> =
        e0_2.b
}
