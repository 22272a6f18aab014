/*
 * Keeps a CoordinatorLayout root and the LinearLayout bookmark container inside it, and the
 * constructor stores both references unchanged.
 */
package org.mozilla.fenix.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class FragmentBookmarkBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bookmarkLayout;

  public FragmentBookmarkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bookmarkLayout) {
    this.rootView = rootView;
    this.bookmarkLayout = bookmarkLayout;
  }

}
