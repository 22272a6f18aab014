/*
 * Wraps the private browsing description card: the root is a MaterialCardView holding the private
 * session icon, and the constructor stores both as given.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class PrivateBrowsingDescriptionBinding implements ViewBinding {
  /**
   * getRoot returns this card widened to View.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView privateSessionIcon;

  public PrivateBrowsingDescriptionBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView privateSessionIcon) {
    this.rootView = rootView;
    this.privateSessionIcon = privateSessionIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
