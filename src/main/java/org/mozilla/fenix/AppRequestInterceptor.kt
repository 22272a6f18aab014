package org.mozilla.fenix

import android.content.Context
import mozilla.components.concept.engine.request.RequestInterceptor

/**
 * The browser's request interceptor, handed to the engine with its settings.
 */
class AppRequestInterceptor(private val context: Context) : RequestInterceptor
