/*
 * Browser action that the reducer answers by setting openLinksInAppsError back to false.
 */
package com.quavivan.browser.store

object ConsumeOpenLinksInAppsError : YouBrowserAction
