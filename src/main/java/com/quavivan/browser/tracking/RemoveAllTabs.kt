/*
 * Tells the actor to drop the counters of all tabs at once.
 */
package com.quavivan.browser.tracking

object RemoveAllTabs : BlockedTrackerAction()
