package org.mozilla.fenix.tabstray

/**
 * Passes the tabs tray's requests on to its [controller].
 */
class DefaultTabsTrayInteractor(val controller: TabsTrayController)
