// Stand-in for Mozilla Android Components support-ktx (mozilla.components.support.ktx.kotlin): URL text helpers.
package mozilla.components.support.ktx.kotlin

// The part of a URL that tells sites apart: its host without "www." ("https://www.a.com/x"
// gives "a.com"); text that is no URL is returned as it is.
fun String.getRepresentativeSnippet(): String {
    val host = android.net.Uri.parse(this).host
    return if (host.isNullOrEmpty()) this else host.removePrefix("www.")
}
