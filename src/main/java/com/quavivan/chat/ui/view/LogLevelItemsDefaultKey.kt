package com.quavivan.chat.ui.view

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

/**
 * Shared lambda for the log-level list items that returns null for every item.
 */
public object LogLevelItemsDefaultKey : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    /** Ignores the item and returns null. */
    override fun invoke(value: Any?): Nothing? = null
}
