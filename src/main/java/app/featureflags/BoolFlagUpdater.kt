package app.featureflags

import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.v_2

class BoolFlagUpdater(
    private val wrapper: LaunchDarklyIdentifier,
    private val flagKey: String,
    private val defaultValue: Boolean,
    private val callback: (Boolean?) -> Unit,
) : v_2 {
    /**
     * Each call evaluates flagKey through wrapper.client again and passes the result to callback,
     * which also accepts null.
     */
    override fun a() {
        val variation = wrapper.client.x(flagKey, LDValue.k(defaultValue), true)
        callback(variation.c().a())
    }
}
