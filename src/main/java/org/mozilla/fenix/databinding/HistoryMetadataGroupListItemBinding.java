/*
 * Holds a single LibrarySiteItemView for a history metadata group row; the caller supplies the
 * view, since nothing is looked up here.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.NonNull;

import org.mozilla.fenix.library.LibrarySiteItemView;

public final class HistoryMetadataGroupListItemBinding {
    @NonNull
    public final LibrarySiteItemView historyLayout;

    public HistoryMetadataGroupListItemBinding(@NonNull LibrarySiteItemView historyLayout) {
        this.historyLayout = historyLayout;
    }

}
