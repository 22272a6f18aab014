/*
 * Base type for every message the per-tab blocked-tracker actor accepts.
 */
package com.quavivan.browser.tracking

sealed class BlockedTrackerAction
