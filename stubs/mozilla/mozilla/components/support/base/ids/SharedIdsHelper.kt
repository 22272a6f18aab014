// Stand-in for Mozilla Android Components support-base (mozilla.components.support.base.ids): stable ids (e.g. for notifications) per tag, kept in shared preferences.
package mozilla.components.support.base.ids

import android.content.Context
import androidx.core.content.edit

object SharedIdsHelper {
    private const val ID_OFFSET = 10000

    // The id stored for [tag]; a new tag gets the next free id.
    @Synchronized
    fun getIdForTag(context: Context, tag: String): Int {
        val preferences = context.getSharedPreferences("mozac_support_base_shared_ids_helper", Context.MODE_PRIVATE)
        val known = preferences.getInt("tag.$tag", -1)
        if (known != -1) return known
        val next = preferences.getInt("next_id", ID_OFFSET)
        preferences.edit {
            putInt("tag.$tag", next)
            putInt("next_id", next + 1)
        }
        return next
    }
}
