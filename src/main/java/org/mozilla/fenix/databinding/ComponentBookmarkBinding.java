/*
 * Exposes only a progress bar. The constructor takes three views but keeps just its third
 * argument, named bookmarksEmptyView, storing it as bookmarksProgressBar.
 */
package org.mozilla.fenix.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ComponentBookmarkBinding {

  @NonNull
  public final ProgressBar bookmarksProgressBar;

  public ComponentBookmarkBinding(@NonNull RecyclerView rootView,
      @NonNull TextView bookmarkList, @NonNull ProgressBar bookmarksEmptyView) {
    this.bookmarksProgressBar = bookmarksEmptyView;
  }
}
