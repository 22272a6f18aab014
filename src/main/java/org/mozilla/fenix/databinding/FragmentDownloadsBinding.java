/*
 * Keeps the root FrameLayout and the downloads FrameLayout of the downloads screen. The
 * constructor stores both unchanged and does no lookup.
 */
package org.mozilla.fenix.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FragmentDownloadsBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout downloadsLayout;

    public FragmentDownloadsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout downloadsLayout) {
        this.rootView = rootView;
        this.downloadsLayout = downloadsLayout;
    }
}
