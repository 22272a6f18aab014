/*
 * Writes a value delivered by a feature flag listener into one AppSettings field chosen by kind,
 * or records changed flag keys and notifies listeners. Kinds 0 to 10, 12 and 13 expect a Boolean,
 * kind 11 expects a List<String>, and any other kind writes postSseFlag.
 */
package app.featureflags

import app.preferences.AppSettings
import kotlinx.atomicfu.update

/**
 * Feature flag listener; [kind] selects which setting, or the list of changed flags, receives the
 * new value.
 */
class FlagStateSetter(
    private val owner: FeatureFlagManager,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Casting p1 throws if its type does not match the kind, including null for the Boolean
     * branches.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (owner.settings as AppSettings).newRelicLoggingFlag.value = p1 as Boolean
            1 -> (owner.settings as AppSettings).freemiumFlag.value = p1 as Boolean
            2 -> (owner.settings as AppSettings).descopeFlowsFlag.value = p1 as Boolean
            3 -> (owner.settings as AppSettings).userAriEligibleFlag.value = p1 as Boolean
            4 -> (owner.settings as AppSettings).agentsRebrandFlag.value = p1 as Boolean
            5 -> (owner.settings as AppSettings).mobileV4Flag.value = p1 as Boolean
            6 -> (owner.settings as AppSettings).queryBarV2Flag.value = p1 as Boolean
            7 -> (owner.settings as AppSettings).ariFlag.value = p1 as Boolean
            8 -> (owner.settings as AppSettings).searchFlag.value = p1 as Boolean
            9 -> (owner.settings as AppSettings).searchTooltipFlag.value = p1 as Boolean
            10 -> (owner.settings as AppSettings).debugMenuFlag.value = p1 as Boolean
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val flags = p1 as List<String>
                // Appends to the existing list, so a key reported twice appears twice.
                owner.flagsFlow.value = owner.flagsFlow.value + flags
                // Notify every registered listener without replacing the list
                owner.eventQueue.update { listeners ->
                    listeners.forEach { it.onChange(flags) }
                    // Returning the same list leaves eventQueue unchanged; update only serves to
                    // run onChange over its current contents.
                    listeners
                }
            }
            12 -> (owner.settings as AppSettings).forceUpdateFlag.value = p1 as Boolean
            13 -> (owner.settings as AppSettings).fileUploadsFlag.value = p1 as Boolean
            else -> (owner.settings as AppSettings).postSseFlag.value = p1 as Boolean
        }
    }
}
