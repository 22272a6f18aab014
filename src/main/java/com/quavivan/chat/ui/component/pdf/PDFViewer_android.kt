/*
 * Shows a PDF in Compose by hosting a WebView that loads a bundled HTML viewer page and passes it
 * the PDF's location as the page's query string. PDFViewerContent shows a spinner while the bytes
 * are null. Once they arrive, it copies the auth tokens into WebView cookies and loads the viewer
 * URL, which is built from the file's path relative to the storage directory. createPdfWebView
 * builds that WebView, and its client routes requests on the asset domain to either the app assets
 * or the storage directory.
 */
package com.quavivan.chat.ui.component.pdf

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import com.quavivan.chat.ui.theme.getTheme
import org.kodein.di.instance
import app.auth2.AuthLifecycle
import app.preferences.AppSettings
import app.buildconfig.ConfigProvider
import files.DirectoryHolder
import di.DiHolder
import dimens.Dimens

private const val PDF_DIR_URI = "https://appassets.androidplatform.net/internal"
private const val PDF_RENDER_URI = "https://appassets.androidplatform.net/assets/pdfviewer.html"
private const val PDF_VIEWER_URI_PREFIX ="$PDF_RENDER_URI?$PDF_DIR_URI"

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PDFViewerContent(
  modifier: Modifier,
  pdfBytes: ByteArray?,
  pdfStorageDirectory: DirectoryHolder,
  pdfFile: DirectoryHolder
) {
  // Remembered so each DI lookup runs once for this composable instance rather than on every
  // recomposition.
  val authLifecycle = remember { DiHolder.diDirect.instance<AuthLifecycle>() }
  val env = remember { DiHolder.diDirect.instance<ConfigProvider>() }
  val settings = remember { DiHolder.diDirect.instance<AppSettings>() }
  val view = LocalView.current
  // Lets scrolling inside the WebView cooperate with enclosing Compose scroll containers.
  val nestedScrollConnection = rememberNestedScrollInteropConnection(view)
  val nestedScrollModifier = modifier.nestedScroll(nestedScrollConnection)
  Box(modifier = nestedScrollModifier) {
    if (pdfBytes != null) {
      // Keyed on pdfBytes, so a new byte array resets this to null and the next update reloads the
      // page even when the URL is unchanged.
      var pageUrl by remember(pdfBytes) { mutableStateOf<String?>(null) }
      LaunchedEffect(pdfBytes) {
        // Hand the session to the web viewer through cookies
        val tokens = authLifecycle.getTokens()
        // With no tokens, no cookies are set and the viewer loads without them.
        if (tokens != null) {
          val url = env.apiYouUrl
          val mgr = CookieManager.getInstance()
          mgr.setCookie(url, "uuid_guest=${settings.guestID}")
          mgr.setCookie(url, "DS=${tokens.session.value}")
          mgr.setCookie(url, "DSR=${tokens.refresh.value}")
        }
      }
      AndroidView(factory = {
        createPdfWebView(pdfStorageDirectory, it)
      }, update = { webView ->
        // The /internal/ handler serves files by their path within the storage directory
        val url = "$PDF_VIEWER_URI_PREFIX/${pdfFile.file().relativeTo(pdfStorageDirectory.file()).invariantSeparatorsPath}"
        if (url != pageUrl) {
          // Update runs on every recomposition, so comparing with pageUrl keeps the same page from
          // being reloaded each time.
          pageUrl = url
          webView.loadUrl(url)
        }
      }, modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()))
    } else {
      // Shown only while pdfBytes is null.
      CircularProgressIndicator(
        modifier = Modifier.size(Dimens.progressSize),
        color = getTheme().colors.brand,
        strokeWidth = Dimens.progressStrokeWidth
      )
    }
  }
}

private fun createPdfWebView(pdfStorageDirectory: DirectoryHolder, context: Context): WebView {
  val webView = WebView(context)
  val assetsHandler = WebViewAssetLoader.AssetsPathHandler(context)
  // Paths under /internal/ are resolved relative to this directory, so the PDF must live inside
  // it.
  val localFileHandler = WebViewAssetLoader.InternalStoragePathHandler(context, pdfStorageDirectory.file())
  // Viewer page from the app assets, PDFs from the storage directory
  val assetLoader = WebViewAssetLoader.Builder()
    .setDomain("appassets.androidplatform.net")
    .addPathHandler("/assets/", assetsHandler)
    .addPathHandler("/internal/", localFileHandler)
    .build()
  webView.webViewClient = object : WebViewClientCompat() {
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
      // Returns null for requests that match neither the domain nor a path prefix, which leaves
      // the WebView to load them itself.
      return assetLoader.shouldInterceptRequest(request.url)
    }
  }
  webView.webChromeClient = WebChromeClient()
  webView.settings.apply {
    // Enabled for the viewer page's scripts, together with DOM storage and script-opened windows.
    javaScriptEnabled = true
    javaScriptCanOpenWindowsAutomatically = true
    domStorageEnabled = true
    // Pinch zoom is allowed, while the on-screen zoom buttons stay hidden.
    builtInZoomControls = true
    setSupportZoom(true)
    displayZoomControls = false
  }
  return webView
}
