/*
 * Binds the quick settings permissions section: a ConstraintLayout root with a constraint Group
 * and a FrameLayout for website permissions, with the root exposed through ViewBinding.getRoot.
 * Callers inflate it, optionally attaching it to a parent, or bind an existing view. bind checks
 * both children and throws, naming the first one missing.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.quavivan.browser.R;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class YouQuickSettingsPermissionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

    @NonNull
    public final Group websitePermissionsGroup;

    @NonNull
    public final FrameLayout websitePermissionsLayout;

    /**
     * The FrameLayout parameter is stored as websitePermissionsLayout.
     */
    public YouQuickSettingsPermissionsBinding(@NonNull ConstraintLayout rootView, @NonNull Group websitePermissionsGroup, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
        this.websitePermissionsGroup = websitePermissionsGroup;
        this.websitePermissionsLayout = frameLayout;
    }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouQuickSettingsPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouQuickSettingsPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.you_quick_settings_permissions, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouQuickSettingsPermissionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Group is found like any other child; a layout without it fails here, before the frame
      // is checked.
      id = R.id.websitePermissionsGroup;
      Group websitePermissionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (websitePermissionsGroup == null) {
        break missingId;
      }
      id = R.id.websitePermissionsLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new YouQuickSettingsPermissionsBinding((ConstraintLayout) rootView, websitePermissionsGroup, frameLayout);
    }
    // For example, a layout missing the frame leaves id at R.id.websitePermissionsLayout, which is
    // named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
