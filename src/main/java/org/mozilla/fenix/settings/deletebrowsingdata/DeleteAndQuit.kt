package org.mozilla.fenix.settings.deletebrowsingdata

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.mozilla.fenix.components.FenixSnackbar
import org.mozilla.fenix.ext.components

/**
 * Deletes the browsing session (every normal and private tab) and closes the app, showing
 * [snackbar] (if any) while the data is deleted.
 */
fun deleteAndQuit(activity: Activity, coroutineScope: CoroutineScope, snackbar: FenixSnackbar?) {
    coroutineScope.launch(Dispatchers.Main) {
        snackbar?.show()
        val tabsUseCases = activity.components.useCases.tabsUseCases
        tabsUseCases.removeNormalTabs()
        tabsUseCases.removePrivateTabs()
        activity.finishAndRemoveTask()
    }
}
