// Stand-in for the LaunchDarkly Android SDK, which no served repository provides: only the members
// the app calls.
package com.launchdarkly.sdk

/** A flag value: a boolean, a string or null. */
class LDValue private constructor(private val value: Any?) {
    fun isNull(): Boolean = value == null

    fun booleanValue(): Boolean = value as? Boolean ?: false

    fun stringValue(): String? = value as? String

    override fun equals(other: Any?): Boolean = other is LDValue && other.value == value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = value.toString()

    companion object {
        @JvmStatic
        fun of(value: Boolean): LDValue = LDValue(value)

        @JvmStatic
        fun of(value: String?): LDValue = LDValue(value)

        @JvmStatic
        fun ofNull(): LDValue = LDValue(null)
    }
}
