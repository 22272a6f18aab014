/*
 * A key function that returns null for every item.
 */
package com.quavivan.chat.ui.view

class FeatureFlagKeyNull : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
