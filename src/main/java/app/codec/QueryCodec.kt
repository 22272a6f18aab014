package app.codec

/**
 * Percent-encodes what may not stand in a URL query, keeping "%XX" escapes that are already there,
 * so an encoded query stays as it is. "!" is kept unless encodeBang.
 */
fun String.encodeQuery(encodeBang: Boolean = true): String = buildString {
    val bytes = this@encodeQuery.toByteArray(Charsets.UTF_8)
    var i = 0
    while (i < bytes.size) {
        val c = bytes[i].toInt() and 0xff
        val ch = c.toChar()
        val isEscape = ch == '%' && i + 2 < bytes.size &&
            Character.digit(bytes[i + 1].toInt(), 16) >= 0 && Character.digit(bytes[i + 2].toInt(), 16) >= 0
        when {
            isEscape -> append(ch)
            c < 0x80 && (ch.isLetterOrDigit() || ch in "-._~") -> append(ch)
            ch == '!' && !encodeBang -> append(ch)
            else -> append('%').append("%02X".format(c))
        }
        i++
    }
}
