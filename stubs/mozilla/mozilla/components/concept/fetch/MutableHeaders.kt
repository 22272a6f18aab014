// Stand-in for Mozilla Android Components concept-fetch (mozilla.components.concept.fetch): HTTP headers.
package mozilla.components.concept.fetch

// Header name/value pairs, in the order given.
class MutableHeaders(vararg pairs: Pair<String, String>) : Iterable<Header> {
    private val headers = pairs.map { Header(it.first, it.second) }.toMutableList()

    // Adds a header after the ones already held (a name may repeat).
    fun append(name: String, value: String): MutableHeaders = apply { headers.add(Header(name, value)) }

    override fun iterator(): Iterator<Header> = headers.toList().iterator()
}

// One HTTP header.
data class Header(val name: String, val value: String)
