// Stand-in for Mozilla app-services httpconfig (mozilla.appservices.httpconfig): the HTTP client the app-services libraries send their requests with.
package mozilla.appservices.httpconfig

import mozilla.components.concept.fetch.Client

object RustHttpConfig {
    // The client, opened on first use.
    var client: Lazy<Client>? = null
        private set

    fun setClient(c: Lazy<Client>) {
        client = c
    }
}
