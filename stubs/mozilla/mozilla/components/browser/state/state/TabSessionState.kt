// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.state).
package mozilla.components.browser.state.state

import android.graphics.Bitmap
import mozilla.components.concept.engine.mediasession.MediaSession
import mozilla.components.concept.storage.HistoryMetadataKey

// One open tab; [content] says what it shows.
data class TabSessionState(
    override val id: String,
    override val content: ContentState,
    override val extensionState: Map<String, WebExtensionState> = emptyMap(),
    val readerState: ReaderState = ReaderState(),
    val mediaSessionState: MediaSessionState? = null,
    val lastAccess: Long = 0L,
    val createdAt: Long = System.currentTimeMillis(),
    val historyMetadata: HistoryMetadataKey? = null,
) : SessionState

// The media session of a tab: its controller and whether it plays.
data class MediaSessionState(
    val controller: MediaSession.Controller,
    val playbackState: MediaSession.PlaybackState = MediaSession.PlaybackState.UNKNOWN,
)

// What a tab shows; [private] tabs belong to private browsing.
data class ContentState(
    val url: String,
    val private: Boolean = false,
    val title: String = "",
    val loading: Boolean = false,
    val progress: Int = 0,
    val canGoBack: Boolean = false,
    val canGoForward: Boolean = false,
    val desktopMode: Boolean = false,
    val securityInfo: SecurityInfoState = SecurityInfoState(),
    val webAppManifest: WebAppManifest? = null,
    val icon: Bitmap? = null,
    val searchTerms: String = "",
)

// Whether the page was loaded over a secure connection, and from which host and issuer.
data class SecurityInfoState(
    val secure: Boolean = false,
    val host: String = "",
    val issuer: String = "",
)

// The web app manifest a page links to; its presence makes the page installable.
data class WebAppManifest(
    val name: String,
    val startUrl: String,
)

// Whether the page can be shown in reader view ([readerable]) and whether it is ([active], at
// [activeUrl]).
data class ReaderState(
    val readerable: Boolean = false,
    val active: Boolean = false,
    val activeUrl: String? = null,
)
