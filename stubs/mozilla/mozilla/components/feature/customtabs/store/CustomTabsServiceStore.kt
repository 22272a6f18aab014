// Stand-in for Mozilla Android Components feature-customtabs (mozilla.components.feature.customtabs.store): the store of the custom-tabs service's sessions.
package mozilla.components.feature.customtabs.store

import mozilla.components.lib.state.Action
import mozilla.components.lib.state.State
import mozilla.components.lib.state.Store

// The apps that opened custom tabs, by their session token.
data class CustomTabsServiceState(val tabs: Map<String, String> = emptyMap()) : State

sealed class CustomTabsAction : Action {
    data class SaveCreatorPackageNameAction(val token: String, val packageName: String) : CustomTabsAction()
}

class CustomTabsServiceStore(
    initialState: CustomTabsServiceState = CustomTabsServiceState(),
) : Store<CustomTabsServiceState, CustomTabsAction>(
    initialState,
    { state, action ->
        when (action) {
            is CustomTabsAction.SaveCreatorPackageNameAction -> state.copy(tabs = state.tabs + (action.token to action.packageName))
        }
    },
)
