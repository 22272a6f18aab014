/*
 * Telemetry delegate whose four callbacks have empty bodies, so every boolean, long or string
 * scalar and every histogram GeckoView passes in is dropped.
 */
package com.quavivan.browser.utils.dummyobjects

import org.mozilla.geckoview.RuntimeTelemetry

class DummyTelemetryDelegate: RuntimeTelemetry.Delegate {
    override fun onBooleanScalar(metric: RuntimeTelemetry.Metric<Boolean>) {

    }

    override fun onHistogram(metric: RuntimeTelemetry.Histogram) {

    }

    override fun onLongScalar(metric: RuntimeTelemetry.Metric<Long>) {

    }

    override fun onStringScalar(metric: RuntimeTelemetry.Metric<String>) {

    }
}
