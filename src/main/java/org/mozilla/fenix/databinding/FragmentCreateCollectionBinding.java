/*
 * Holds a FrameLayout root and a FrameLayout wrapper inside it. Both have the same type, so they
 * are told apart only by field name.
 */
package org.mozilla.fenix.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FragmentCreateCollectionBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout createCollectionWrapper;

  public FragmentCreateCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout createCollectionWrapper) {
    this.rootView = rootView;
    this.createCollectionWrapper = createCollectionWrapper;
  }

}
