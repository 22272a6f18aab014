/*
 * Action that the reducer turns into a state with wallpaperChanged set to true.
 */
package com.quavivan.browser.store

object WallpaperChanged : YouCustomizationAction
