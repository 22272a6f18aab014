/*
 * Holds the GitHub flavor and a lazy value built from a DispatchSupplier.
 */
package app.chat

import app.chat.tasks.DispatchSupplier
import app.chat.util.AppHelpers

class AppConfig {
    val flavor: Flavor = Flavor.GitHub
    private val lazyConfig = AppHelpers.createUnsafeLazy(DispatchSupplier(25, this))
}
