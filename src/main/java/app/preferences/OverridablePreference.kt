/*
 * Pairs a base preference with an override preference and an on/off switch, all derived from one
 * key. `value` reads the override while the switch is on and the base otherwise. Writes always
 * land in the base. `flow` is a StateFlow that combines all three sources and starts eagerly in
 * `scope`.
 */
package app.preferences

import app.chat2.MultiArgSuspendLambda
import app.prefs.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class OverridablePreference<T>(
	val name: String,
	settings: PreferenceStore,
	scope: CoroutineScope,
	key: String,
	val defaultValue: T,
	createPreference: (String) -> PreferenceSource<T>
) : PreferenceSource<T> {

	/**
	 * Both sources come from the same factory. For example, key "limit" gives "limit" and
	 * "limitOverride", and the switch is stored under "limitOverrideEnable".
	 */
	val preference: PreferenceSource<T> = createPreference.invoke(key)
	val overridePreference: PreferenceSource<T> = createPreference.invoke("${key}Override")
	val overrideEnable: BooleanPreference =
		BooleanPreference(settings, scope, "${key}OverrideEnable", false)
	val stateFlow: StateFlow<*>

	@Suppress("UNCHECKED_CAST")
	override val flow: StateFlow<T>
        get() {
            return stateFlow as StateFlow<T>
        }

	override var value: T
        get() {
            return if (overrideEnable.value)
                overridePreference.value
            else
                preference.value
        }
        set(value) {
            // Writes never touch the override or the switch, so while the override is on a written
            // value does not show through `value`.
            preference.value = value
        }

	init {
		// The inner combine joins the base and override flows; the outer combine joins that result
		// with the switch flow.
		val preferenceFlow = combine(
            combine(preference.flow, overridePreference.flow, MultiArgSuspendLambda(3, 3, null) as suspend (T, T) -> Pair<T, T>),
            overrideEnable.flow,
            RefreshOptions(3, 0, null)
		)
		// The initial state is read from `value`. That read goes through overrideEnable, which
		// stores false under the enable key if it is absent.
		stateFlow = preferenceFlow.stateIn(
			scope,
			SharingStarted.Eagerly,
			value
		)
	}
}
