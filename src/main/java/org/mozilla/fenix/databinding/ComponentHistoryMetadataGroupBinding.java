/*
 * Holds the empty-state text and list for a history metadata group. The rootView argument becomes
 * the empty-state view, and the argument named historyMetadataGroupEmptyView becomes the list.
 */
package org.mozilla.fenix.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ComponentHistoryMetadataGroupBinding {

  @NonNull
  public final TextView historyMetadataGroupEmptyView;

  @NonNull
  public final RecyclerView historyMetadataGroupList;

  public ComponentHistoryMetadataGroupBinding(@NonNull TextView rootView,
      @NonNull RecyclerView historyMetadataGroupEmptyView) {
    this.historyMetadataGroupEmptyView = rootView;
    this.historyMetadataGroupList = historyMetadataGroupEmptyView;
  }
}
