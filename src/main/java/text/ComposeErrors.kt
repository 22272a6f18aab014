package text

/** Appends [value] and then [suffix] to [builder] and returns the built string. */
fun appendField(builder: StringBuilder, value: Int, suffix: String): String =
    builder.append(value).append(suffix).toString()
