// Stand-in for Mozilla Android Components support-base (mozilla.components.support.base.utils).
package mozilla.components.support.base.utils

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

// Names every thread it creates "prefix-N", N counting from 1.
class NamedThreadFactory(private val prefix: String) : ThreadFactory {
    private val count = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread = Thread(r, "$prefix-${count.incrementAndGet()}")
}
