/*
 * Callback that asks the application's engine to warm up each time it is invoked.
 */
package org.mozilla.fenix

class EngineWarmUpAction(
    private val application: FenixApplication,
) : () -> Unit {
    override fun invoke() {
        application.components.core.engine.warmUp()
    }
}
