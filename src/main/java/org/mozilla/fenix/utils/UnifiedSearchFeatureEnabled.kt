/*
 * Feature switch that always reports disabled by returning a constant false.
 */
package org.mozilla.fenix.utils

object UnifiedSearchFeatureEnabled : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
