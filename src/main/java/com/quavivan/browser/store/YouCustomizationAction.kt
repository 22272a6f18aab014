/*
 * Because this interface is sealed, the reducer's when covers every action without an else branch.
 */
package com.quavivan.browser.store

import mozilla.components.lib.state.Action

sealed interface YouCustomizationAction : Action
