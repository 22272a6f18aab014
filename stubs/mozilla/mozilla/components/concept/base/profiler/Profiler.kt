// Stand-in for Mozilla Android Components concept-base (mozilla.components.concept.base.profiler): the engine's profiler, which takes timed markers.
package mozilla.components.concept.base.profiler

// Records named markers spanning from a start time to now.
interface Profiler {
    // The profiler's current time, the start of a later marker; null when it is not running.
    fun getProfilerTime(): Double?

    // Records a marker [markerName] from [startTime] to now, with [text].
    fun addMarker(markerName: String, startTime: Double?, text: String? = null)
}
