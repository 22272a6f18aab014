/*
 * Binds the tray's action dialog layout, a LinearLayout holding one button. Callers can inflate
 * the layout through either inflate method, which then calls bind, or call bind on a view they
 * already have. getRoot returns the LinearLayout for use as the dialog content.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.quavivan.browser.R;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

public final class YouTabTrayActionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton actionButton;

    public YouTabTrayActionDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton actionButton) {
    this.rootView = rootView;
        this.actionButton = actionButton;
    }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouTabTrayActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouTabTrayActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is done by
    // hand below. This means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.you_tab_tray_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout without actionButton throws only after the view has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static YouTabTrayActionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root must be the LinearLayout from the layout; a root of another type throws
      // ClassCastException.
      return new YouTabTrayActionDialogBinding((LinearLayout) rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
