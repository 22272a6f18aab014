package org.mozilla.fenix.components

import android.content.res.Resources
import mozilla.components.concept.engine.EngineSession.TrackingProtectionPolicy
import org.mozilla.fenix.utils.Settings

/**
 * Builds the engine's tracking protection policy from the settings: none when protection is off,
 * the strict lists when strict is chosen, otherwise the recommended (standard) ones.
 */
class TrackingProtectionPolicyFactory(
    private val settings: Settings,
    private val resources: Resources,
) {
    fun createTrackingProtectionPolicy(): TrackingProtectionPolicy = when {
        !settings.shouldUseTrackingProtection -> TrackingProtectionPolicy.none()
        settings.useStrictTrackingProtection && !settings.useStandardTrackingProtection -> TrackingProtectionPolicy.strict()
        else -> TrackingProtectionPolicy.recommended()
    }
}
