/*
 * Sends one RefreshEvent of pageSize into the refresh channel, then returns.
 */
package app.paging

internal suspend fun PagerBase.RefreshSignalCollector() {
    /* Initial load */
    refreshSignals.send(RefreshEvent(pageSize))
}
