/*
 * Binds the city picker layout to typed fields. inflate loads the layout, and bind looks up the
 * recycler and the search bar under the root and builds the binding only when both exist. The root
 * is cast to LinearLayout, so the layout's root must be one.
 */
package com.quavivan.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivan.browser.R;

public final class FragmentCityPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ComposeView searchBar;

  private FragmentCityPickerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull ComposeView searchBar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so bind gets the layout's own root rather
    // than the parent. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityPickerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits at the first missing view with id still set to that view, so the
    // exception names it. For example, a missing recycler is reported before searchBar is looked
    // up.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.searchBar;
      ComposeView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new FragmentCityPickerBinding((LinearLayout) rootView, recycler, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
