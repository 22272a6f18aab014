/*
 * Inflates and binds a generic onboarding page. inflate creates the layout detached, optionally
 * adds it to a parent, and then calls bind. bind finds the body text, the image and the title
 * under the ConstraintLayout root in that order and stores them, or throws naming the first absent
 * ID.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.quavivan.browser.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivan.browser.utils.view.TopCropImageView;

public final class YouFragmentOnboardingGenericBinding implements ViewBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final TopCropImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Parameter names differ from field names. The first TextView goes to body and the last to
   * title, matching bind, which passes the views found under R.id.body and R.id.title in that
   * order.
   */
  public YouFragmentOnboardingGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TopCropImageView heroImage,
      @NonNull TextView descriptionText) {
    this.body = titleText;
    this.image = heroImage;
    this.title = descriptionText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YouFragmentOnboardingGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouFragmentOnboardingGenericBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot set to false, so the parent only supplies layout params.
    // Attachment, if wanted, is the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.you_fragment_onboarding_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouFragmentOnboardingGenericBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.image;
      TopCropImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }
      id = R.id.title;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new YouFragmentOnboardingGenericBinding((ConstraintLayout) rootView, titleText, heroImage, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
