/*
 * Holds the downloads screen's empty-state text, list, progress bar and swipe-refresh layout.
 */
package org.mozilla.fenix.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ComponentDownloadsBinding {

  @NonNull
  public final TextView downloadEmptyView;

  @NonNull
  public final RecyclerView downloadList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Arguments are stored by position, not by name: rootView becomes downloadEmptyView,
   * downloadEmptyView becomes downloadList, downloadList becomes progressBar and downloadWrapper
   * becomes swipeRefresh. Each argument's type matches its field.
   */
  public ComponentDownloadsBinding(@NonNull TextView rootView,
      @NonNull RecyclerView downloadEmptyView, @NonNull ProgressBar downloadList,
      @NonNull SwipeRefreshLayout downloadWrapper) {
    this.downloadEmptyView = rootView;
    this.downloadList = downloadEmptyView;
    this.progressBar = downloadList;
    this.swipeRefresh = downloadWrapper;
  }
}
