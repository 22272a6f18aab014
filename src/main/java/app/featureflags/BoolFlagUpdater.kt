/*
 * Re-reads one boolean flag whenever the client reports a change and hands the result to the
 * callback.
 */
package app.featureflags

import com.launchdarkly.sdk.android.FeatureFlagChangeListener

class BoolFlagUpdater(
    private val wrapper: LaunchDarklyIdentifier,
    private val flagKey: String,
    private val defaultValue: Boolean,
    private val callback: (Boolean?) -> Unit,
) : FeatureFlagChangeListener {
    override fun onFeatureFlagChange(flagKey: String) {
        // Evaluates the stored key and ignores the key passed in, so the value is refreshed
        // whichever flag the event names.
        val variation = wrapper.client.boolVariationDetail(this.flagKey, defaultValue)
        callback(variation.getValue())
    }
}
