/*
 * Property delegate contract on Settings that restates ReadWriteProperty's get and set for one
 * typed preference.
 */
package com.quavivan.browser.utils.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.mozilla.fenix.utils.Settings

interface ReactivePreference<T> : ReadWriteProperty<Settings, T> {
    override fun getValue(thisRef: Settings, property: KProperty<*>): T

    override fun setValue(thisRef: Settings, property: KProperty<*>, value: T)
}
