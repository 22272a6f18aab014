// Stand-in for Mozilla Android Components concept-storage (mozilla.components.concept.storage): what a history visit is filed under.
package mozilla.components.concept.storage

// A visit to [url], reached by searching [searchTerm] or from [referrerUrl], if so.
data class HistoryMetadataKey(
    val url: String,
    val searchTerm: String? = null,
    val referrerUrl: String? = null,
)
