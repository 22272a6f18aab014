/*
 * Binds the sheet layout to its single ComposeView. inflate loads the layout and passes its root
 * to bind, which finds the child by id and casts the root to FrameLayout, so the layout's root
 * must be a FrameLayout.
 */
package com.quavivan.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivan.browser.R;

public final class YouSheetComposeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView youSheetComposeView;

  private YouSheetComposeBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView youSheetComposeView) {
    this.rootView = rootView;
    this.youSheetComposeView = youSheetComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouSheetComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouSheetComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added, so bind receives the layout root. With attachToParent
    // true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.you_sheet_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouSheetComposeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.youSheetComposeView;
      ComposeView youSheetComposeView = ViewBindings.findChildViewById(rootView, id);
      if (youSheetComposeView == null) {
        break missingId;
      }

      return new YouSheetComposeBinding((FrameLayout) rootView, youSheetComposeView);
    }
    // Reached only when youSheetComposeView is absent. getResourceName turns the id into its full
    // resource name for the message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
