/*
 * Holds the recently closed screen's empty-state text and list, filled in order by the first two
 * arguments. The third argument, a LibrarySiteItemView, is accepted but not stored.
 */
package org.mozilla.fenix.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.mozilla.fenix.library.LibrarySiteItemView;

public final class ComponentRecentlyClosedBinding {

  @NonNull
  public final TextView recentlyClosedEmptyView;

  @NonNull
  public final RecyclerView recentlyClosedList;

  public ComponentRecentlyClosedBinding(@NonNull TextView rootView,
      @NonNull RecyclerView recentlyClosedEmptyView,
      @NonNull LibrarySiteItemView recentlyClosedList) {
    this.recentlyClosedEmptyView = rootView;
    this.recentlyClosedList = recentlyClosedEmptyView;
  }
}
