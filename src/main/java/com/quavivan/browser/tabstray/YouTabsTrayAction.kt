package com.quavivan.browser.tabstray

import mozilla.components.lib.state.Action

/**
 * Base type of the tabs tray actions.
 */
interface YouTabsTrayAction : Action
