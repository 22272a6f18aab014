/*
 * Menu action whose invocation ignores both arguments and does nothing.
 */
package com.quavivan.browser.home.weather

import android.content.Context

object WeatherHeaderViewHolderNoOpMenuAction : (Context, (Int) -> Unit) -> Unit {
    override fun invoke(context: Context, onDismiss: (Int) -> Unit) {}
}
