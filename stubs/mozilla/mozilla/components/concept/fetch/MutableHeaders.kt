// Stand-in for Mozilla Android Components concept-fetch (mozilla.components.concept.fetch): HTTP headers.
package mozilla.components.concept.fetch

// Header name/value pairs, in the order given.
class MutableHeaders(vararg pairs: Pair<String, String>) {
    private val headers = pairs.toMutableList()
}
