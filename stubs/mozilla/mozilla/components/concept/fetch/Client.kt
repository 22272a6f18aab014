// Stand-in for Mozilla Android Components concept-fetch (mozilla.components.concept.fetch): an HTTP client.
package mozilla.components.concept.fetch

// Sends a request and returns its response; the caller closes the response.
abstract class Client {
    abstract fun fetch(request: Request): Response
}
