// Stand-in for Mozilla Android Components feature-addons (mozilla.components.feature.addons.update): keeping installed add-ons up to date.
package mozilla.components.feature.addons.update

interface AddonUpdater {
    // Checks [addonId] for updates from now on.
    fun registerForFutureUpdates(addonId: String)

    fun unregisterForFutureUpdates(addonId: String)

    // Checks [addonId] for an update now.
    fun update(addonId: String)
}
