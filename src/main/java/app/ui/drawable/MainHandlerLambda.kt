/*
 * A main-looper Handler, created on first use and then shared.
 */
package app.ui.drawable

import android.os.Handler
import android.os.Looper

private val mainHandlerFactory: () -> Handler = { Handler(Looper.getMainLooper()) }

internal val MainHandler: Handler by lazy(mainHandlerFactory)
