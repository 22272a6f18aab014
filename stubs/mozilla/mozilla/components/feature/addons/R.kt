// Stand-in for Mozilla Android Components feature-addons (mozilla.components.feature.addons): its resource ids, which live among the browser's resources here.
package mozilla.components.feature.addons

/**
 * Holds only six update-notification string ids, each taken from the browser's R, unlike the
 * library's generated R, which covers all its resources.
 */
object R {
    object string {
        val mozac_feature_addons_updater_notification_channel = com.quavivan.browser.R.string.mozac_feature_addons_updater_notification_channel
        val mozac_feature_addons_updater_notification_content = com.quavivan.browser.R.string.mozac_feature_addons_updater_notification_content
        val mozac_feature_addons_updater_notification_content_singular =
            com.quavivan.browser.R.string.mozac_feature_addons_updater_notification_content_singular
        val mozac_feature_addons_updater_notification_title = com.quavivan.browser.R.string.mozac_feature_addons_updater_notification_title
        val mozac_feature_addons_updater_notification_allow_button =
            com.quavivan.browser.R.string.mozac_feature_addons_updater_notification_allow_button
        val mozac_feature_addons_updater_notification_deny_button =
            com.quavivan.browser.R.string.mozac_feature_addons_updater_notification_deny_button
    }
}
