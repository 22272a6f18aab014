/*
 * Wraps a list of search results, compared and hashed by list content, that
 * SerpResultsDataInnerSearchSerializer reads and writes. The serializers array supplies the list
 * serializer for element 0.
 */
package app.chat.model

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SerpResultsDataInnerSearchSerializer::class)
class SerpResultsDataInnerSearch {
    val results: List<*>

    /**
     * Bit 0 of seen marks that the results key was read. When the bit is clear, results becomes
     * the empty DEFAULT_3 and the results argument is ignored.
     */
    constructor(results: List<*>?, seen: Int) {
        this.results = if ((seen and 1) == 0) DEFAULT_3 else results!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerpResultsDataInnerSearch) return false
        if (this.results != other.results) return false
        return true
    }

    override fun hashCode(): Int {
        var result = results.hashCode()
        return result
    }

    override fun toString(): String {
        return "SERPResultsDataInnerSearch(results=" + results + ")"
    }

    companion object {
        val DEFAULT_3: List<*> = emptyList<Any>()

        val serializers: Array<KSerializer<*>?> = arrayOf(
                ListSerializer(SerpResultDataSerializer))
    }
}
