// Stand-in for the Glean telemetry library (mozilla.telemetry.glean): how long a recorded metric is kept.
package mozilla.telemetry.glean.internal

enum class Lifetime {
    // Kept until the ping that carries it is sent.
    PING,
}
