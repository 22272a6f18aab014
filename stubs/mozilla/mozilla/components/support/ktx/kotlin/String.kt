// Stand-in for Mozilla Android Components support-ktx (mozilla.components.support.ktx.kotlin): String helpers for URLs.
package mozilla.components.support.ktx.kotlin

import java.net.URLEncoder

private val urlPattern = Regex(
    "^\\s*(\\w+:/?/?\\S+|(\\S+\\.)+\\S{2,}(:\\d+)?(/\\S*)?|localhost(:\\d+)?(/\\S*)?|\\d{1,3}(\\.\\d{1,3}){3}(:\\d+)?(/\\S*)?)\\s*$",
    RegexOption.IGNORE_CASE,
)

// True when the text looks like a URL (has a scheme, or is a host name with a dot, localhost or
// an IPv4 address) rather than search terms.
fun String.isUrl(): Boolean = !contains(' ') && urlPattern.matches(this)

// The text trimmed, with "http://" put in front when it has no scheme.
fun String.toNormalizedUrl(): String {
    val trimmed = trim()
    return if (Regex("^\\w+:").containsMatchIn(trimmed) && !Regex("^[^/]+:\\d+").containsMatchIn(trimmed)) {
        trimmed
    } else {
        "http://$trimmed"
    }
}

// The text encoded for a URL query (UTF-8, form encoding).
fun String.urlEncode(): String = URLEncoder.encode(this, Charsets.UTF_8.name())
