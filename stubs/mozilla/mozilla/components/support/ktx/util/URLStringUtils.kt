// Stand-in for Mozilla Android Components support-ktx (mozilla.components.support.ktx.util): URL text helpers.
package mozilla.components.support.ktx.util

object URLStringUtils {
    // [url] as shown to the user: without an http(s) scheme and without a lone trailing slash.
    fun toDisplayUrl(url: CharSequence): CharSequence {
        val text = url.toString()
        val noScheme = when {
            text.startsWith("https://", ignoreCase = true) -> text.substring(8)
            text.startsWith("http://", ignoreCase = true) -> text.substring(7)
            else -> text
        }
        return if (noScheme.count { it == '/' } == 1 && noScheme.endsWith("/")) noScheme.dropLast(1) else noScheme
    }
}
