/*
 * Re-reads one JSON flag whenever the client reports a change and passes its string form to the
 * callback.
 */
package app.featureflags

import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.FeatureFlagChangeListener

class StringFlagUpdater(
    private val wrapper: LaunchDarklyIdentifier,
    private val flagKey: String,
    private val defaultValueJson: String,
    private val callback: (String) -> Unit,
) : FeatureFlagChangeListener {
    override fun onFeatureFlagChange(flagKey: String) {
        val variation = wrapper.client.jsonValueVariationDetail(this.flagKey, LDValue.of(defaultValueJson))
        // stringValue is null when the flag value is not a JSON string, and the !! then throws.
        callback(variation.getValue().stringValue()!!)
    }
}
