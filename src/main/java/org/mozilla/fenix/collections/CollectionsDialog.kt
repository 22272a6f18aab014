package org.mozilla.fenix.collections

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.quavivan.browser.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import mozilla.components.browser.state.state.TabSessionState
import org.mozilla.fenix.components.TabCollectionStorage

/**
 * Saving [sessionList] to a collection of [storage]: [onPositiveButtonClick] gets the id of the
 * collection the tabs went to and whether it was made for them; [onNegativeButtonClick] runs when
 * the user cancels.
 */
class CollectionsDialog(
    val storage: TabCollectionStorage,
    val sessionList: List<TabSessionState>,
    val onPositiveButtonClick: (id: Long?, isNewCollection: Boolean) -> Unit,
    val onNegativeButtonClick: () -> Unit,
)

/**
 * Asks for the name of a new collection (the next free "Collection N" filled in) and saves the
 * tabs into it.
 */
fun CollectionsDialog.showAddNewDialog(context: Context, collectionStorage: TabCollectionStorage) {
    val nameField = EditText(context).apply {
        setText(context.getString(R.string.you_collection_default_name, collectionStorage.cachedTabCollections.size + 1))
        selectAll()
    }
    AlertDialog.Builder(context)
        .setTitle(R.string.tab_tray_add_new_collection)
        .setView(nameField)
        .setPositiveButton(android.R.string.ok) { dialog, _ ->
            val name = nameField.text.toString().trim()
            if (name.isNotEmpty()) {
                MainScope().launch {
                    val id = collectionStorage.createCollection(name, sessionList)
                    onPositiveButtonClick(id, true)
                }
            }
            dialog.dismiss()
        }
        .setNegativeButton(android.R.string.cancel) { dialog, _ ->
            onNegativeButtonClick()
            dialog.cancel()
        }
        .show()
}
