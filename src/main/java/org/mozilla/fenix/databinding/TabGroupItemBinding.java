/*
 * Wraps a tab group item made of a title and a nested RecyclerView of its tabs under one
 * ConstraintLayout. The constructor stores the three views and getRoot returns the layout.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TabGroupItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested list, so it shows nothing until an adapter is set on this RecyclerView.
   */
  @NonNull
  public final RecyclerView tabGroupList;

  @NonNull
  public final TextView tabGroupTitle;

  public TabGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView tabGroupList, @NonNull TextView tabGroupTitle) {
    this.rootView = rootView;
    this.tabGroupList = tabGroupList;
    this.tabGroupTitle = tabGroupTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
