/*
 * Each name is bound to a single-choice checked row, and one selected index is tracked. A tap on
 * any row but the last moves the check and repaints only the old and new rows. The last row hands
 * off to the callback instead. Callers read the choice through getSelectedCollection.
 */
package org.mozilla.fenix.collections

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Single-choice list of [collections] names whose last entry is "add new collection": choosing
 * it calls [onNewCollectionClicked] instead of selecting it.
 */
class CollectionsListAdapter(
    private val collections: Array<String>,
    private val onNewCollectionClicked: () -> Unit,
) : RecyclerView.Adapter<CollectionsListAdapter.CollectionItemViewHolder>() {

    /**
     * Starts at 0, so the first row is checked before any tap. With a one-entry array, that
     * checked row is the "add new" row itself.
     */
    private var selectedCollection: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionItemViewHolder =
        CollectionItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView,
        )

    override fun onBindViewHolder(holder: CollectionItemViewHolder, position: Int) {
        holder.textView.text = collections[position]
        holder.textView.isChecked = position == selectedCollection
        holder.textView.setOnClickListener {
            // An empty array has lastIndex -1, so it has no rows to match.
            if (position == collections.lastIndex) {
                onNewCollectionClicked()
            } else {
                val previous = selectedCollection
                selectedCollection = position
                // Both rows are notified so the old check clears. For example, moving from 0 to 2
                // rebinds only rows 0 and 2.
                notifyItemChanged(previous)
                notifyItemChanged(position)
            }
        }
    }

    override fun getItemCount(): Int = collections.size

    fun getSelectedCollection(): Int = selectedCollection

    class CollectionItemViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)
}
