// Stand-in for Mozilla Android Components concept-engine (mozilla.components.concept.engine.permission): the permissions saved for one site.
package mozilla.components.concept.engine.permission

import java.io.Serializable

// The site [origin] and when its permissions were saved (ms since the epoch).
data class SitePermissions(val origin: String, val savedAt: Long) : Serializable
