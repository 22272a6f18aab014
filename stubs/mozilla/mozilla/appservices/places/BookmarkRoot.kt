// Stand-in for Mozilla app-services places (mozilla.appservices.places): the fixed bookmark root folders.
package mozilla.appservices.places

enum class BookmarkRoot(val id: String) {
    // The root of the bookmarks made on mobile.
    Mobile("mobile"),
}
