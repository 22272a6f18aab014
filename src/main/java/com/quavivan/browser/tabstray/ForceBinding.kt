/*
 * Singleton tray action with no data, dispatched as a YouTabsTrayAction.
 */
package com.quavivan.browser.tabstray

internal object ForceBinding : YouTabsTrayAction
