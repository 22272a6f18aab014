/*
 * Static helpers: one maps the integer codes 1 to 3 to fixed strings, and the other builds Kotlin
 * property-reference objects for a given owner class and member.
 */
package org.mozilla.fenix.utils

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection

object PropertyReferences {
    // Maps 1, 2 and 3 to their string values; any other value throws.
    @JvmStatic
    fun getText(index: Int): String {
        return when (index) {
            1 -> "webview"
            2 -> "browser"
            3 -> "replacement"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun newPropertyReference(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ): PropertyReference1Impl {
        val reference = PropertyReference1Impl(owner, name, signature, flags)
        // Passes the new reference through Kotlin's Reflection.property1 hook, discards that
        // call's result, and returns the reference created above.
        Reflection.property1(reference)
        return reference
    }
}
