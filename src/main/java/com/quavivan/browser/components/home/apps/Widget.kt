/*
 * Pairs a home screen item with its widget visibility setting.
 */
package com.quavivan.browser.components.home.apps

import com.quavivan.browser.settings.home.HomeScreenItem

import org.mozilla.fenix.utils.Settings

data class Widget(val item: HomeScreenItem, val setting: Settings.WidgetVisibility)
