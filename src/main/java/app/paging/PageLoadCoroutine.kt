/*
 * Starts the pager's initial load, asking for one page of items.
 */
package app.paging

internal suspend fun PagerBase.PageLoadCoroutine() {
    loadInitial(pageSize)
}
