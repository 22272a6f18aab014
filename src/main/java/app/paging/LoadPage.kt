/*
 * Paging callback that names a page number and a location.
 */
package app.paging

data class LoadPage(
    val page: Int,
    val location: Location,
) : SearchCallback
