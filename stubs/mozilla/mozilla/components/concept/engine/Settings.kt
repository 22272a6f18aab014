// Stand-in for Mozilla Android Components concept-engine (mozilla.components.concept.engine): the engine's settings (kept as given; the renderer stand-in applies none).
package mozilla.components.concept.engine

import mozilla.components.concept.engine.mediaquery.PreferredColorScheme
import mozilla.components.concept.engine.request.RequestInterceptor
import mozilla.components.feature.session.HistoryDelegate

/**
 * Every setting here is abstract, so each subclass must implement all of them; in the library they
 * are open, with accessors that throw UnsupportedSettingException unless a subclass overrides
 * them.
 */
abstract class Settings {
    abstract var automaticFontSizeAdjustment: Boolean
    abstract var trackingProtectionPolicy: EngineSession.TrackingProtectionPolicy?
    abstract var requestInterceptor: RequestInterceptor?
    abstract var historyTrackingDelegate: HistoryDelegate?
    abstract var remoteDebuggingEnabled: Boolean
    abstract var preferredColorScheme: PreferredColorScheme
    abstract var fontInflationEnabled: Boolean?
    abstract var forceUserScalableContent: Boolean
    abstract var loginAutofillEnabled: Boolean
    abstract var clearColor: Int?
    abstract var enterpriseRootsEnabled: Boolean
    abstract var httpsOnlyMode: Engine.HttpsOnlyMode
    abstract var safeBrowsingPolicy: Array<EngineSession.SafeBrowsingPolicy>
    abstract var userAgentString: String?
}

// The settings an engine starts with.
data class DefaultSettings(
    override var automaticFontSizeAdjustment: Boolean = true,
    override var trackingProtectionPolicy: EngineSession.TrackingProtectionPolicy? = null,
    override var requestInterceptor: RequestInterceptor? = null,
    override var historyTrackingDelegate: HistoryDelegate? = null,
    override var remoteDebuggingEnabled: Boolean = false,
    override var preferredColorScheme: PreferredColorScheme = PreferredColorScheme.System,
    override var fontInflationEnabled: Boolean? = null,
    override var forceUserScalableContent: Boolean = false,
    override var loginAutofillEnabled: Boolean = false,
    override var clearColor: Int? = null,
    override var enterpriseRootsEnabled: Boolean = false,
    override var httpsOnlyMode: Engine.HttpsOnlyMode = Engine.HttpsOnlyMode.DISABLED,
    override var safeBrowsingPolicy: Array<EngineSession.SafeBrowsingPolicy> = arrayOf(EngineSession.SafeBrowsingPolicy.RECOMMENDED),
    override var userAgentString: String? = null,
) : Settings()
