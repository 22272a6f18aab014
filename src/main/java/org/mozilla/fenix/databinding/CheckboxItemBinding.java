/*
 * Binds the checkbox item layout, whose root frame also serves as the selected mask: bind checks
 * that a checkmark child exists, then stores the root twice.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivan.browser.R;

public final class CheckboxItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout selectedMask;

  public CheckboxItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout selectedMask) {
    this.rootView = rootView;
    this.selectedMask = selectedMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      // No lookup is made for the mask because it is the root itself, so rootView and selectedMask
      // of a bound instance are the same FrameLayout.
      FrameLayout selectedMask = (FrameLayout) rootView;

      return new CheckboxItemBinding((FrameLayout) rootView, selectedMask);
    }
    // Reached only after a break; for an absent checkmark the message ends with that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
