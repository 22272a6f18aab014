/*
 * Browser action whose query, null included, the reducer stores unchanged as addonSearchQuery.
 */
package com.quavivan.browser.store

data class UpdateAddonSearchQuery(val newQuery: String?) : YouBrowserAction
