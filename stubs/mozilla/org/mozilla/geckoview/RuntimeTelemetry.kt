// Stand-in for GeckoView (org.mozilla.geckoview): runtime telemetry handed to the app.
package org.mozilla.geckoview

class RuntimeTelemetry {
    // A named metric value.
    open class Metric<T>(val name: String, val value: T)

    // A named histogram of values.
    class Histogram(name: String, value: LongArray) : Metric<LongArray>(name, value)

    // Receives the engine's telemetry.
    interface Delegate {
        fun onBooleanScalar(metric: Metric<Boolean>)
        fun onHistogram(metric: Histogram)
        fun onLongScalar(metric: Metric<Long>)
        fun onStringScalar(metric: Metric<String>)
    }
}
