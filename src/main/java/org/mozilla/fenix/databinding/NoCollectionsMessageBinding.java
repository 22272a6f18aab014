/*
 * Wraps the empty-collections message. The constructor takes a ConstraintLayout root with its
 * title, subtitle, close button and add-tabs button, and exposes the root and the add-tabs button
 * as fields.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class NoCollectionsMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Public and final, so callers reach this button straight from the binding without a lookup.
   */
  @NonNull
  public final MaterialButton addTabsToCollectionsButton;

  public NoCollectionsMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addTabsToCollectionsButton, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull AppCompatImageButton closeButton) {
    this.rootView = rootView;
    this.addTabsToCollectionsButton = addTabsToCollectionsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
