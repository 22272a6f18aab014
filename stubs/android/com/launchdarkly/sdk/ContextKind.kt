// Stand-in for the LaunchDarkly Android SDK, which no served repository provides: only the members
// the app calls.
package com.launchdarkly.sdk

/** The kind of an evaluation context, "user" by default. */
class ContextKind private constructor(private val name: String) {
    override fun toString(): String = name

    override fun equals(other: Any?): Boolean = other is ContextKind && other.name == name

    override fun hashCode(): Int = name.hashCode()

    companion object {
        @JvmField
        val DEFAULT: ContextKind = ContextKind("user")

        @JvmStatic
        fun of(name: String): ContextKind = if (name == DEFAULT.name) DEFAULT else ContextKind(name)
    }
}
