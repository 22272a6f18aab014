package app.text

/** Patterns of markup that is taken out of an answer's plain text. */
object TextPatterns {
    /** A citation marker such as [[1]](https://example.com), as the sources sheet reads it. */
    val pattern = Regex("""\[\[(\d+)\]\]\(([^)]+)\)""")
}

/** This string as a format, filled with args (String.format). */
fun String.asFormat(vararg args: Any?): String = String.format(this, *args)
