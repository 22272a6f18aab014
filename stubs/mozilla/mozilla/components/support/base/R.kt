// Stand-in for Mozilla Android Components support-base (mozilla.components.support.base): its resource ids, which live among the browser's resources here.
package mozilla.components.support.base

object R {
    object string {
        val mozac_support_base_locale_preference_key_locale = com.quavivan.browser.R.string.mozac_support_base_locale_preference_key_locale
    }
}
