/*
 * Modifier transform that returns the modifier it is given, unchanged.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.ui.Modifier

internal val IdentityModifierFunction: (Modifier) -> Modifier = { it }
