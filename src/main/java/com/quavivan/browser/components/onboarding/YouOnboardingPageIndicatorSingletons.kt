/*
 * Defines shared composable lambdas for onboarding: an empty content slot and RowScope labels for
 * the last-page and next-page buttons.
 */
package com.quavivan.browser.components.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Top-level vals, so each reference reuses the same lambda instance.
 */
private val emptyContent: @Composable () -> Unit = {}
private val lastPageButtonText: @Composable RowScope.() -> Unit = { Text("Last Page") }
private val nextPageButtonText: @Composable RowScope.() -> Unit = { Text("Next Page") }
