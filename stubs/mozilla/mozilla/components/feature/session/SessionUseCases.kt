// Stand-in for Mozilla Android Components feature-session (mozilla.components.feature.session): the use cases on a tab's page, each dispatching to the browser store (the selected tab when no id is given).
package mozilla.components.feature.session

import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.action.LastAccessAction
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.EngineSession

class SessionUseCases(private val store: BrowserStore) {

    private fun tabIdOrSelected(tabId: String?): String? = tabId ?: store.state.selectedTabId

    class DefaultLoadUrlUseCase internal constructor(private val useCases: SessionUseCases) {
        operator fun invoke(
            url: String,
            sessionId: String? = null,
            flags: EngineSession.LoadUrlFlags = EngineSession.LoadUrlFlags.none(),
        ) {
            // When no id is given and no tab is selected, this stub drops the URL; the library
            // opens a new tab for it instead.
            val id = useCases.tabIdOrSelected(sessionId) ?: return
            useCases.store.dispatch(EngineAction.LoadUrlAction(id, url, flags))
        }
    }

    class ReloadUrlUseCase internal constructor(private val useCases: SessionUseCases) {
        operator fun invoke(tabId: String? = null, flags: EngineSession.LoadUrlFlags = EngineSession.LoadUrlFlags.none()) {
            val id = useCases.tabIdOrSelected(tabId) ?: return
            useCases.store.dispatch(EngineAction.ReloadAction(id, flags))
        }
    }

    class StopLoadingUseCase internal constructor(private val useCases: SessionUseCases) {
        operator fun invoke(tabId: String? = null) {
            val id = useCases.tabIdOrSelected(tabId) ?: return
            useCases.store.dispatch(EngineAction.StopLoadingAction(id))
        }
    }

    class GoBackUseCase internal constructor(private val useCases: SessionUseCases) {
        operator fun invoke(tabId: String? = null) {
            val id = useCases.tabIdOrSelected(tabId) ?: return
            useCases.store.dispatch(EngineAction.GoBackAction(id))
        }
    }

    class GoForwardUseCase internal constructor(private val useCases: SessionUseCases) {
        operator fun invoke(tabId: String? = null) {
            val id = useCases.tabIdOrSelected(tabId) ?: return
            useCases.store.dispatch(EngineAction.GoForwardAction(id))
        }
    }

    class RequestDesktopSiteUseCase internal constructor(private val useCases: SessionUseCases) {
        operator fun invoke(enable: Boolean, tabId: String? = null) {
            val id = useCases.tabIdOrSelected(tabId) ?: return
            useCases.store.dispatch(EngineAction.ToggleDesktopModeAction(id, enable))
        }
    }

    // Marks the tab (the selected one by default) as looked at now.
    class UpdateLastAccessUseCase internal constructor(private val useCases: SessionUseCases) {
        operator fun invoke(tabId: String? = null, lastAccess: Long = System.currentTimeMillis()) {
            val id = useCases.tabIdOrSelected(tabId) ?: return
            useCases.store.dispatch(LastAccessAction.UpdateLastAccessAction(id, lastAccess))
        }
    }

    val loadUrl by lazy { DefaultLoadUrlUseCase(this) }
    val reload by lazy { ReloadUrlUseCase(this) }
    val stopLoading by lazy { StopLoadingUseCase(this) }
    val goBack by lazy { GoBackUseCase(this) }
    val goForward by lazy { GoForwardUseCase(this) }
    val requestDesktopSite by lazy { RequestDesktopSiteUseCase(this) }
    val updateLastAccess by lazy { UpdateLastAccessUseCase(this) }
}
