/*
 * Holds the root LinearLayout of the history metadata group screen and its group layout. The
 * constructor stores both as given, with no lookup or checks.
 */
package org.mozilla.fenix.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class FragmentHistoryMetadataGroupBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout historyMetadataGroupLayout;

    public FragmentHistoryMetadataGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout historyMetadataGroupLayout) {
        this.rootView = rootView;
        this.historyMetadataGroupLayout = historyMetadataGroupLayout;
    }

}
