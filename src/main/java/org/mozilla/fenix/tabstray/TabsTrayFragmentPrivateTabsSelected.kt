/*
 * Reports whether the private tabs page is the one selected.
 */
package org.mozilla.fenix.tabstray

import com.quavivan.browser.tabstray.YouTabsTrayState

internal val YouTabsTrayState.privateTabsSelected
    get() = selectedPage == com.quavivan.browser.tabstray.Page.PrivateTabs
