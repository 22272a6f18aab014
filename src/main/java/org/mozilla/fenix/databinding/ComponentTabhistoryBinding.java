/*
 * Wraps a single RecyclerView: the root view passed in is itself the tab history list.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ComponentTabhistoryBinding {

  @NonNull
  public final RecyclerView tabHistoryRecyclerView;

  public ComponentTabhistoryBinding(@NonNull RecyclerView rootView) {
    this.tabHistoryRecyclerView = rootView;
  }
}
