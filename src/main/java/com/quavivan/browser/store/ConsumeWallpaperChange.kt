/*
 * Action that the reducer turns into a state with wallpaperChanged reset to false.
 */
package com.quavivan.browser.store

object ConsumeWallpaperChange : YouCustomizationAction
