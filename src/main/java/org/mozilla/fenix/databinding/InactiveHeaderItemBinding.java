/*
 * Holds the root frame and the border frame of the inactive tabs header item; the constructor
 * stores them and getRoot returns the root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InactiveHeaderItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A FrameLayout passed in separately from the root and kept as its own field.
   */
  @NonNull
  public final FrameLayout inactiveHeaderBorder;

  public InactiveHeaderItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView headerIcon, @NonNull FrameLayout inactiveHeaderBorder) {
    this.rootView = rootView;
    this.inactiveHeaderBorder = inactiveHeaderBorder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
