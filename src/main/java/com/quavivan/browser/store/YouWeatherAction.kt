/*
 * Open marker interface for weather actions; unlike YouBrowserAction, it is not sealed.
 */
package com.quavivan.browser.store

import mozilla.components.lib.state.Action

interface YouWeatherAction : Action
