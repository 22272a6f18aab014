// Stand-in for Mozilla Android Components browser-domains (mozilla.components.browser.domains): a known site address.
package mozilla.components.browser.domains

// A site address split into [protocol] ("https://"), whether it carries "www." and its [host].
data class Domain(val protocol: String, val hasWww: Boolean, val host: String) {
    companion object {
        // Parses "https://www.example.com" or "example.com" (http:// is assumed without a scheme).
        fun create(url: String): Domain {
            val scheme = url.substringBefore("://", "")
            val protocol = if (scheme.isEmpty()) "http://" else "$scheme://"
            val rest = url.substringAfter("://")
            val hasWww = rest.startsWith("www.")
            return Domain(protocol, hasWww, if (hasWww) rest.removePrefix("www.") else rest)
        }
    }
}
