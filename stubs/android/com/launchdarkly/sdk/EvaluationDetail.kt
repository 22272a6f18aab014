// Stand-in for the LaunchDarkly Android SDK, which no served repository provides: only the members
// the app calls.
package com.launchdarkly.sdk

/** The result of one flag evaluation; here always the caller's default. */
class EvaluationDetail<T>(private val value: T, private val reason: EvaluationReason) {
    fun getValue(): T = value

    fun getReason(): EvaluationReason = reason
}

/** Why a flag evaluated as it did; the stand-in serves no flags, so always an error. */
class EvaluationReason private constructor(private val kind: Kind) {
    enum class Kind { OFF, FALLTHROUGH, TARGET_MATCH, RULE_MATCH, PREREQUISITE_FAILED, ERROR }

    fun getKind(): Kind = kind

    override fun toString(): String = kind.name

    companion object {
        @JvmStatic
        fun error(): EvaluationReason = EvaluationReason(Kind.ERROR)
    }
}
