/*
 * Feature switch that always reports enabled by returning a constant true.
 */
package org.mozilla.fenix.utils

object TopFrecentSitesEnabled : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
