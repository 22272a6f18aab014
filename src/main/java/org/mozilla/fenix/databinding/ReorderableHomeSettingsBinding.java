/*
 * Binds the home settings screen: a NestedScrollView holding a compose action bar, a frecent top
 * sites switch and three radio buttons, with the root exposed through ViewBinding.getRoot. Callers
 * either inflate the layout, which then calls bind, or call bind on a view they already have. bind
 * checks each required child in order and throws, naming the first one missing.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.quavivan.browser.R;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

public final class ReorderableHomeSettingsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

    @NonNull
    public final ComposeView actionBar;

    @NonNull
    public final SwitchCompat frecentTopSitesSwitch;

    @NonNull
    public final RadioButton homepage;

    @NonNull
    public final RadioButton homepageAfterFourHours;

    @NonNull
    public final RadioButton lastTab;

    public ReorderableHomeSettingsBinding(@NonNull NestedScrollView rootView,
            @NonNull ComposeView actionBar, @NonNull SwitchCompat frecentTopSitesSwitch,
            @NonNull RadioButton homepage, @NonNull RadioButton homepageAfterFourHours,
            @NonNull RadioButton lastTab) {
    this.rootView = rootView;
        this.actionBar = actionBar;
        this.frecentTopSitesSwitch = frecentTopSitesSwitch;
        this.homepage = homepage;
        this.homepageAfterFourHours = homepageAfterFourHours;
        this.lastTab = lastTab;
    }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the view comes back detached for the caller to place.
   */
  @NonNull
  public static ReorderableHomeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReorderableHomeSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.reorderable_home_settings, parent, false);
    // Adding needs a non-null parent; with a null parent and attachToParent true, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReorderableHomeSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id on the missing view. Only when all five children
    // exist does the return inside run.
    missingId: {
      id = R.id.actionBar;
      ComposeView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      id = R.id.frecentTopSitesSwitch;
      SwitchCompat frecentTopSitesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (frecentTopSitesSwitch == null) {
        break missingId;
      }
      id = R.id.homepage;
      RadioButton homepage = ViewBindings.findChildViewById(rootView, id);
      if (homepage == null) {
        break missingId;
      }
      id = R.id.homepageAfterFourHours;
      RadioButton homepageAfterFourHours = ViewBindings.findChildViewById(rootView, id);
      if (homepageAfterFourHours == null) {
        break missingId;
      }
      id = R.id.lastTab;
      RadioButton lastTab = ViewBindings.findChildViewById(rootView, id);
      if (lastTab == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a NestedScrollView throws
      // ClassCastException.
      return new ReorderableHomeSettingsBinding((NestedScrollView) rootView, actionBar, frecentTopSitesSwitch, homepage, homepageAfterFourHours, lastTab);
    }
    // For example, a layout lacking lastTab leaves id at R.id.lastTab, and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
