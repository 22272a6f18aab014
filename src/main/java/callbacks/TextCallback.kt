package callbacks

import app.chat.model.TextEvent
import app.chat.model.TextToken
import pelbevel.MarkdownStreamBuffer

/** The text steps of the stream buffer; [kind] 8 shows released text in the answer, 9 makes a text token of a text. */
class TextCallback(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        8 -> (first as MarkdownStreamBuffer).tokens.add(second as TextEvent)
        9 -> TextEvent(TextToken(second as String))
        else -> error("TextCallback kind $kind")
    }
}
