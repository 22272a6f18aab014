/*
 * Browser action that makes the reducer set currentSearchEngine to null, leaving
 * defaultSearchEngine unchanged.
 */
package com.quavivan.browser.store

object SelectDefaultSearchEngine : YouBrowserAction
