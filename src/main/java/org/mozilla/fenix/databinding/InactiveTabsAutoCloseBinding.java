/*
 * Wraps the auto-close prompt of the inactive tabs section: the constructor receives the root
 * frame plus an auto-close button and a close button, and getRoot returns the root.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class InactiveTabsAutoCloseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public InactiveTabsAutoCloseBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton autoCloseButton, @NonNull AppCompatImageButton closeButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
