package app.featureflags

import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.v_2
import com.quavivan.chat.ui.component.chrp.nullState.v4.getStarted.DispatchingLambda

class StringFlagUpdater(
    private val wrapper: LaunchDarklyIdentifier,
    private val flagKey: String,
    private val defaultValueJson: String,
    private val callback: DispatchingLambda,
) : v_2 {
    override fun a() {
        val variation = wrapper.client.x(flagKey, LDValue.j(defaultValueJson), true)
        // The !! throws NullPointerException instead of calling callback when the evaluated value
        // yields null.
        callback(variation.c().n()!!)
    }
}
