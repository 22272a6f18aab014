/*
 * Wraps an inactive tab list item, made of a root FrameLayout and the site item view it holds. The
 * constructor stores both and getRoot returns the frame.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import mozilla.components.ui.widgets.WidgetSiteItemView;

public final class InactiveTabListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * WidgetSiteItemView comes from the shared mozilla.components UI widgets package rather than
   * this app's own views.
   */
  @NonNull
  public final WidgetSiteItemView siteListItem;

  public InactiveTabListItemBinding(@NonNull FrameLayout rootView,
      @NonNull WidgetSiteItemView siteListItem) {
    this.rootView = rootView;
    this.siteListItem = siteListItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
