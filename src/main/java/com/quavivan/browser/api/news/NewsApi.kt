package com.quavivan.browser.api.news

/**
 * Subclasses read and write one Float value on a given target.
 */
abstract class NewsApi {
    abstract fun getValue(target: Any) : Float
    abstract fun setValue(target: Any, value: Float)
}
