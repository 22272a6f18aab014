/*
 * Holds the FrameLayout of the history screen in historyLayout, set once by the constructor.
 */
package org.mozilla.fenix.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FragmentHistoryBinding {
    @NonNull
    public final FrameLayout historyLayout;

    public FragmentHistoryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout historyLayout) {
        this.historyLayout = historyLayout;
    }

}
