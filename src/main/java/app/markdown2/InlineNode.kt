package app.markdown2

/** A block drawn inside a line of text (code span, link, inline math). */
sealed class InlineNode : ContentBlock()
