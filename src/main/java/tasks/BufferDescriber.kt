package tasks

import pelbevel.MarkdownStreamBuffer

/** Log attributes of a stream buffer; [kind] 6 gives its trace id. */
class BufferDescriber(private val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        6 -> "traceId=${(target as MarkdownStreamBuffer).traceId}"
        else -> error("BufferDescriber kind $kind")
    }
}
