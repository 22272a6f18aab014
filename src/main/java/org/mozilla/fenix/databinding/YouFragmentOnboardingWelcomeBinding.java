/*
 * Inflates and binds the onboarding welcome page. The inflate overloads create the layout and hand
 * it to bind. bind requires the image and youAppIcon children under a ConstraintLayout root and
 * stores them with the root.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.quavivan.browser.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivan.browser.utils.view.TopCropImageView;

public final class YouFragmentOnboardingWelcomeBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView youAppIcon;

  @NonNull
  public final TopCropImageView image;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The arguments arrive hero image first and logo second, and are stored into image and
   * youAppIcon accordingly; bind passes them in that order.
   */
  public YouFragmentOnboardingWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopCropImageView heroImage, @NonNull AppCompatImageView logoImage) {
    this.youAppIcon = logoImage;
    this.image = heroImage;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YouFragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouFragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.you_fragment_onboarding_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouFragmentOnboardingWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      TopCropImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }
      id = R.id.youAppIcon;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      return new YouFragmentOnboardingWelcomeBinding((ConstraintLayout) rootView, heroImage, logoImage);
    }
    // For example, if image exists but youAppIcon does not, id holds R.id.youAppIcon here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
