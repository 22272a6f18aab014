// Stand-in for the Glean telemetry library (mozilla.telemetry.glean): the extra keys sent with an event.
package mozilla.telemetry.glean.private_

interface EventExtras {
    fun toExtraRecord(): Map<String, String>
}
