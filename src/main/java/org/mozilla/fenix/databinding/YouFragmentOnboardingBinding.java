/*
 * Wraps the onboarding screen. The constructor takes a ConstraintLayout root with a background
 * image, a hero image, a page pager and a Compose bottom bar, and exposes the root, the bar and
 * the pager.
 */
package org.mozilla.fenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavivan.browser.utils.view.TopCropImageView;

public final class YouFragmentOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView bottomBar;

  /**
   * The ViewPager2 that holds the onboarding pages; it shows nothing until an adapter is set.
   */
  @NonNull
  public final ViewPager2 pager;

  public YouFragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView bottomBar, @NonNull AppCompatImageView backgroundImage,
      @NonNull ViewPager2 pager, @NonNull TopCropImageView heroImage) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
