// Stand-in for Mozilla Android Components concept-engine (mozilla.components.concept.engine): a tab's engine session (a renderer; only its load flags, tracking-protection and safe-browsing policies are needed here).
package mozilla.components.concept.engine

abstract class EngineSession {
    // How a page is loaded; a set of flag bits.
    data class LoadUrlFlags(val value: Int) {
        companion object {
            const val NONE = 0
            const val BYPASS_CACHE = 1

            fun none(): LoadUrlFlags = LoadUrlFlags(NONE)

            fun select(vararg flags: Int): LoadUrlFlags = LoadUrlFlags(flags.fold(NONE) { all, flag -> all or flag })
        }
    }

    // Which trackers are blocked: none, the recommended lists, or the strict ones.
    class TrackingProtectionPolicy private constructor(val name: String) {
        companion object {
            fun none() = TrackingProtectionPolicy("none")

            fun recommended() = TrackingProtectionPolicy("recommended")

            fun strict() = TrackingProtectionPolicy("strict")
        }
    }

    // Which lists of dangerous sites are checked before a page loads.
    enum class SafeBrowsingPolicy {
        NONE,
        RECOMMENDED,
    }
}
