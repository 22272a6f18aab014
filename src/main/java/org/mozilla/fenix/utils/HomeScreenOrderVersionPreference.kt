/*
 * Property delegate for a Settings value of type HomeScreenOrderVersion. It stores the constant's
 * name in a ReactiveStringPreference and parses it back on every read.
 */
package org.mozilla.fenix.utils

import com.quavivan.browser.utils.preferences.ReactivePreference
import com.quavivan.browser.utils.preferences.ReactiveStringPreference

import kotlin.reflect.KProperty

import kotlinx.coroutines.CoroutineScope

class HomeScreenOrderVersionPreference(private val backing: ReactiveStringPreference,
                                       private val scope: CoroutineScope) :
    ReactivePreference<Settings.HomeScreenOrderVersion> {

    override operator fun getValue(thisRef: Settings, property: KProperty<*>): Settings.HomeScreenOrderVersion {
        // valueOf needs an exact constant name, so a stored string that matches no constant makes
        // this read throw IllegalArgumentException.
        return Settings.HomeScreenOrderVersion.valueOf(backing.current)
    }

    override fun setValue(thisRef: Settings, property: KProperty<*>, value: Settings.HomeScreenOrderVersion) {
        backing.set(value.name)
    }
}
