/*
 * Holds the share sheet's app list, its progress bar and the recent-apps container, each passed in
 * by the caller rather than looked up.
 */
package org.mozilla.fenix.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ShareToAppsBinding {

    @NonNull
    public final RecyclerView appsList;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout recentAppsContainer;

    /**
     * No null checks run here; the NonNull annotations only tell callers what they must pass.
     */
    public ShareToAppsBinding(@NonNull RecyclerView appsList, @NonNull ProgressBar progressBar, @NonNull LinearLayout recentAppsContainer, @NonNull RecyclerView recentAppsList) {
        this.appsList = appsList;
        this.progressBar = progressBar;
        this.recentAppsContainer = recentAppsContainer;
    }

}
