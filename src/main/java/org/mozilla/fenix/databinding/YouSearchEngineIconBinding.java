/*
 * Binds a search engine icon card. bind requires an icon child under a MaterialCardView root and
 * builds an instance from the root, the same card again and the icon. If the icon is absent, it
 * throws with the icon's ID.
 */
package org.mozilla.fenix.databinding;

import androidx.viewbinding.ViewBindings;
import com.quavivan.browser.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class YouSearchEngineIconBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * When the instance is built by bind, this is the same object as rootView, since the root itself
   * is passed for both.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView icon;

  public YouSearchEngineIconBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YouSearchEngineIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Both casts need the root to be a MaterialCardView; otherwise a ClassCastException is
      // thrown.
      return new YouSearchEngineIconBinding((MaterialCardView) rootView, (MaterialCardView) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
