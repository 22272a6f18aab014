// Stand-in for Mozilla Android Components support-base (mozilla.components.support.base.worker): how often periodic work runs.
package mozilla.components.support.base.worker

import java.util.concurrent.TimeUnit

data class Frequency(val repeatInterval: Long, val repeatIntervalTimeUnit: TimeUnit)
