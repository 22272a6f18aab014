/*
 * Browser action that makes the reducer set openLinksInAppsError to true until
 * ConsumeOpenLinksInAppsError resets it.
 */
package com.quavivan.browser.store

object TriggerOpenLinksInAppsError : YouBrowserAction
