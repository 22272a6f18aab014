// Stand-in for Mozilla app-services places (mozilla.appservices.places.uniffi): errors of the places storage.
package mozilla.appservices.places.uniffi

sealed class PlacesApiException(message: String) : Exception(message) {
    // The given URL could not be parsed.
    class UrlParseFailed(reason: String) : PlacesApiException(reason)
}
