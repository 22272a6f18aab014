/*
 * Wraps a tab tray dialog layout whose root is a CoordinatorLayout and keeps typed references to
 * it for callers.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class FragmentTabTrayDialogBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout tabLayout;

    public FragmentTabTrayDialogBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout tabLayout) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
    }

  @NonNull
  public static FragmentTabTrayDialogBinding bind(@NonNull View rootView) {
    // The root is cast once and passed twice, so rootView and tabLayout are always the same
    // object. A root of any other type throws ClassCastException here.
    return new FragmentTabTrayDialogBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView);
  }
}
