/*
 * Data-free action for the tray store; being an object, every dispatch uses the same instance.
 */
package com.quavivan.browser.tabstray

object ConsumeForcedBinding : YouTabsTrayAction
