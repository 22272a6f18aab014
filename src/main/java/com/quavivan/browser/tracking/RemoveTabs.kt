/*
 * Tells the actor to remove the counter of each listed tab.
 */
package com.quavivan.browser.tracking

data class RemoveTabs(val tabIds: List<String>) : BlockedTrackerAction()
