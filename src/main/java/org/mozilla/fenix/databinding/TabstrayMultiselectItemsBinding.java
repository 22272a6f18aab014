/*
 * Binds the multi-select action buttons of the tab tray. bind looks up the collect, menu and share
 * buttons under a ConstraintLayout root in that order and stores all three with the root. If one
 * is absent, it throws with that first absent ID.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivan.browser.R;

public final class TabstrayMultiselectItemsBinding implements ViewBinding {
  /**
   * Declared as View while the constructor and bind require a ConstraintLayout, so getRoot needs
   * no cast and the field exposes only View methods.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageButton collectMultiSelect;

  @NonNull
  public final ImageButton menuMultiSelect;

  @NonNull
  public final ImageButton shareMultiSelect;

  public TabstrayMultiselectItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton collectMultiSelect, @NonNull ImageButton menuMultiSelect,
      @NonNull ImageButton shareMultiSelect) {
    this.rootView = rootView;
    this.collectMultiSelect = collectMultiSelect;
    this.menuMultiSelect = menuMultiSelect;
    this.shareMultiSelect = shareMultiSelect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bind methods here, this one takes a ConstraintLayout, so the root type is
   * checked at compile time and no cast happens before construction.
   */
  @NonNull
  public static TabstrayMultiselectItemsBinding bind(@NonNull ConstraintLayout rootView) {
    int id;
    missingId: {
      id = R.id.collect_multi_select;
      ImageButton collectMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (collectMultiSelect == null) {
        break missingId;
      }

      id = R.id.menu_multi_select;
      ImageButton menuMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (menuMultiSelect == null) {
        break missingId;
      }

      id = R.id.share_multi_select;
      ImageButton shareMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (shareMultiSelect == null) {
        break missingId;
      }

      return new TabstrayMultiselectItemsBinding(rootView, collectMultiSelect, menuMultiSelect,
          shareMultiSelect);
    }
    // Reached only when a lookup broke out; for example, a missing share button yields the
    // resource name of share_multi_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
