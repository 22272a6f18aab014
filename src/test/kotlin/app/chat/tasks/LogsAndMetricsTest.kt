/*
 * Makes one DownloadFile request for a file the stub server lacks, then reads the server's
 * recorded event bodies as raw strings. It polls until a log record naming the file and a separate
 * metric event have both arrived, then checks the record and links the metric to it by the
 * extracted log id.
 */
package app.chat.tasks

import app.chat.stream.SessionConfig
import com.quavivan.chat.awaitOnMainLooper
import com.quavivan.chat.startProgram
import di.DiHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

/**
 * A download the server cannot serve is reported as an error record to /api/mobile/logger and
 * counted as the DownloadFailure metric at /api/instrumentation, the metric naming the record's log id.
 */
@RunWith(RobolectricTestRunner::class)
class LogsAndMetricsTest {
    @Test
    fun failedDownloadIsLoggedAndCounted() {
        val server = startProgram()
        // nanoTime makes the file name unique, so events from other runs cannot match.
        val missing = "missing-${System.nanoTime()}.pdf"
        val url = "${server.baseUrl}/api/download?filePath=$missing"
        // The failed download yields null.
        assertNull(runBlocking { DownloadFile(DiHolder.diDirect.instance<SessionConfig>(), url).download() })

        // Re-reads the event list on each call, since events keep arriving while the main looper
        // runs.
        fun record() = server.events.firstOrNull { missing in it && "\"record\"" in it }
        awaitOnMainLooper(what = { "no log record and metric in ${server.events}" }) {
            // A metric event is told apart from the log record by lacking the "record" key.
            record() != null && server.events.any { "\"metricName\":\"DownloadFailure\"" in it && "\"record\"" !in it }
        }
        val log = record()!!
        assertTrue(log, "\"level\":\"ERROR\"" in log && "status=404" in log && "\"metricName\":\"DownloadFailure\"" in log)
        val logId = Regex("\"logID\":\"([^\"]+)\"").find(log)!!.groupValues[1]
        assertTrue(server.events.any { "\"metricName\":\"DownloadFailure\"" in it && logId in it && "\"record\"" !in it })
    }
}
