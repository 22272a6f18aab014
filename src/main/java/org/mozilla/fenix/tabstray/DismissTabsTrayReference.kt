/*
 * Callable that dismisses the tabs tray fragment, allowing state loss.
 */
package org.mozilla.fenix.tabstray

private class DismissTabsTrayReference(private val fragment: TabsTrayFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissAllowingStateLoss()
    }
}
