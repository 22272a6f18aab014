/*
 * Holds the RecyclerView listing bookmark folders on the select folder screen, stored once by the
 * constructor and never reassigned.
 */
package org.mozilla.fenix.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentSelectBookmarkFolderBinding {
    @NonNull
    public final RecyclerView recylerViewBookmarkFolders;

    public FragmentSelectBookmarkFolderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recylerViewBookmarkFolders) {
        this.recylerViewBookmarkFolders = recylerViewBookmarkFolders;
    }

}
