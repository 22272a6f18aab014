/*
 * Holds the history screen's empty-state text, list, progress bar, swipe-refresh layout and a
 * nested binding for the recently closed item.
 */
package org.mozilla.fenix.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ComponentHistoryBinding {

  @NonNull
  public final TextView historyEmptyView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecentlyClosedNavItemBinding recentlyClosedNavEmpty;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Each argument goes to the field at the same position regardless of its name. For example, the
   * argument named historyWrapper fills recentlyClosedNavEmpty, and the argument named progressBar
   * fills swipeRefresh. Each declared type matches the field it fills.
   */
  public ComponentHistoryBinding(@NonNull TextView rootView,
      @NonNull RecyclerView historyEmptyView, @NonNull ProgressBar historyList,
      @NonNull RecentlyClosedNavItemBinding historyWrapper,
      @NonNull SwipeRefreshLayout progressBar) {
    this.historyEmptyView = rootView;
    this.historyList = historyEmptyView;
    this.progressBar = historyList;
    this.recentlyClosedNavEmpty = historyWrapper;
    this.swipeRefresh = progressBar;
  }
}
