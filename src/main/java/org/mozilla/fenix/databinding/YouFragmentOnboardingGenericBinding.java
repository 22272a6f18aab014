package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivan.browser.utils.view.TopCropImageView;

/**
 * Only the ConstraintLayout root is exposed. The title, description and hero image have to be
 * found from getRoot() by id.
 */
public final class YouFragmentOnboardingGenericBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public YouFragmentOnboardingGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TopCropImageView heroImage,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
