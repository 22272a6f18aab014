package org.mozilla.fenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivan.browser.utils.view.TopCropImageView;

/**
 * Exposes just the ConstraintLayout root. The hero and logo images are reached through getRoot()
 * by their ids.
 */
public final class YouFragmentOnboardingWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public YouFragmentOnboardingWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopCropImageView heroImage, @NonNull AppCompatImageView logoImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
