package text

/**
 * String building helpers for Java callers.
 */
object StringHelpers {
    /** [prefix] followed by the string form of [value]; null prints as "null". */
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value

    /** Appends [value] and then [suffix] to [builder] and returns the built string. */
    @JvmStatic
    fun appendIntAndBuild(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
