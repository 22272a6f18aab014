/*
 * Binds the dialog layout shown after an add-on is installed. bind looks up five required children
 * of a given root in a fixed order. If all of them exist, it wraps the root and the icon in a new
 * instance; otherwise it throws a NullPointerException naming the first absent ID. getRoot hands
 * back the root so callers can attach or show it.
 */
package mozilla.components.feature.addons.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mozilla.components.feature.addons.R$id;

public final class MozacFeatureAddonsFragmentDialogAddonInstalledBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  public MozacFeatureAddonsFragmentDialogAddonInstalledBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MozacFeatureAddonsFragmentDialogAddonInstalledBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID just tried,
    // so the code after the block knows which view was absent. A successful run returns from
    // inside the block and never reaches that code.
    missingId: {
      id = R$id.allow_in_private_browsing;
      AppCompatCheckBox allowInPrivateBrowsing = ViewBindings.findChildViewById(rootView, id);
      if (allowInPrivateBrowsing == null) {
        break missingId;
      }

      id = R$id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R$id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R$id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R$id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even though all five checks passed.
      return new MozacFeatureAddonsFragmentDialogAddonInstalledBinding((RelativeLayout) rootView,
          icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
