/*
 * Callable that forwards the download count and the two optional tab ids, in the same order, to
 * the fragment's cancelled-download warning.
 */
package org.mozilla.fenix.tabstray

private class ShowCancelledDownloadWarningReference(
    private val fragment: TabsTrayFragment,
) : (Int, String?, String?) -> Unit {
    override fun invoke(downloadCount: Int, tabId: String?, sourceTabId: String?) {
        fragment.showCancelledDownloadWarning(
            downloadCount,
            tabId,
            sourceTabId,
        )
    }
}
