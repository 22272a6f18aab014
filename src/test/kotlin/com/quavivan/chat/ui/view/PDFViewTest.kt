/*
 * Asks for a PDF report, opens the file named in the answer, and finds the WebView the viewer puts
 * in the window. The test then calls that WebView's client directly, the way the WebView would.
 * The loaded URL without its query must serve the HTML viewer page. The URL's query, requested as
 * a URL of its own, must serve the same bytes the server holds. A second PDF of the same size is
 * then loaded through the PdfCache. After that, the same query must serve the new bytes.
 */
package com.quavivan.chat.ui.view

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.pdf.PdfCache
import app.pdf.PdfLoader
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import di.DiHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A PDF report in an answer opens in the in-app viewer, whose page is served the downloaded file. */
@RunWith(RobolectricTestRunner::class)
class PDFViewTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A depth-first search of the view tree that returns the first WebView it meets, or null when
     * there is none.
     */
    private fun webViewIn(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }

    @Test
    fun pdfReportOpensInTheViewer() {
        val server = startProgram()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForIdle()
            compose.onNode(hasSetTextAction()).performTextInput("Write a PDF report on penguins")
            compose.onNodeWithContentDescription("Submit").performClick()
            compose.waitFor { compose.shown("penguins-report.pdf") }
            compose.onNodeWithText("penguins-report.pdf").performScrollTo().performClick()
            var web: WebView? = null
            // This polls until a WebView is attached and has loaded a URL, because the viewer may
            // show up a few frames after the click.
            compose.waitFor {
                scenario.onActivity { web = webViewIn(it.window.decorView) }
                web?.let { shadowOf(it).lastLoadedUrl } != null
            }
            val page = Uri.parse(shadowOf(web).lastLoadedUrl)
            // What the viewer page gets when it asks the app for a URL, as the WebView would
            fun served(url: String) = web!!.webViewClient.shouldInterceptRequest(web!!, object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url)
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            })?.data?.use { it.readBytes() }
            // The page URL with its query removed has to return HTML, which is the viewer page
            // itself.
            assertTrue(served(page.buildUpon().clearQuery().build().toString())!!.decodeToString().contains("<html"))
            // single() fails unless exactly one stored upload ends in "_penguins-report.pdf".
            val pdf = server.uploads.filterKeys { it.endsWith("_penguins-report.pdf") }.values.single()
            // The encoded query is used as the URL the page asks for, and it must return exactly
            // the uploaded bytes.
            assertArrayEquals(pdf, served(page.encodedQuery!!))
            // A next PDF of the same size replaces the bytes of the file the viewer is served.
            server.uploads["b_other.pdf"] = pdf.reversedArray()
            // The cast fails if the loader bound in DI is not a PdfCache.
            val pdfs = DiHolder.diDirect.instance<PdfLoader>() as PdfCache
            val next = CoroutineScope(Dispatchers.IO).async { pdfs.loadPdf("b_other.pdf", "b_other.pdf", null, "b_other.pdf", "b_other.pdf", null) }
            compose.waitFor { next.isCompleted }
            // The page URL is unchanged, yet the served bytes are now the reversed copy.
            assertArrayEquals(pdf.reversedArray(), served(page.encodedQuery!!))
        }
    }
}
