/*
 * Binds an add-ons management screen: a CoordinatorLayout holding an empty-state message, a list,
 * a progress bar, a nested progress overlay, and a toolbar with a back button, a search bar and a
 * search button. inflate builds the layout and hands its root to bind. bind resolves each child by
 * id in a fixed order and stops at the first one that is missing, throwing a NullPointerException
 * that names the missing resource. The overlay view is wrapped by
 * OverlayAddOnProgressBinding.bind, which handles that view's own children.
 */
package org.mozilla.fenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.quavivan.browser.R;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentAddOnsManagementBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView addOnsEmptyMessage;

  @NonNull
  public final RecyclerView addOnsList;

  @NonNull
  public final ProgressBar addOnsProgressBar;

  /**
   * This is a nested binding for the overlay's own views rather than the bare overlay view.
   */
  @NonNull
  public final OverlayAddOnProgressBinding addonProgressOverlay;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final ComposeView toolbarSearchBar;

  @NonNull
  public final ImageView toolbarSearchButton;

  public FragmentAddOnsManagementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addOnsEmptyMessage, @NonNull RecyclerView addOnsList,
      @NonNull ProgressBar addOnsProgressBar,
      @NonNull OverlayAddOnProgressBinding addonProgressOverlay,
      @NonNull ImageView toolbarBackButton, @NonNull ComposeView toolbarSearchBar,
      @NonNull ImageView toolbarSearchButton) {
    this.rootView = rootView;
    this.addOnsEmptyMessage = addOnsEmptyMessage;
    this.addOnsList = addOnsList;
    this.addOnsProgressBar = addOnsProgressBar;
    this.addonProgressOverlay = addonProgressOverlay;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarSearchBar = toolbarSearchBar;
    this.toolbarSearchButton = toolbarSearchButton;
  }

  @NonNull
  public static FragmentAddOnsManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached so that inflate returns the layout's own root
    // rather than the parent, and any attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_add_ons_management, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child before it is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOnsManagementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so breaking out of this block leaves id
    // at the first view not found. For example, if the list is missing, id holds R.id.addOnsList
    // and the message names that id.
    missingId: {
      id = R.id.addOnsEmptyMessage;
      TextView addOnsEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (addOnsEmptyMessage == null) {
        break missingId;
      }
      id = R.id.addOnsList;
      RecyclerView addOnsList = ViewBindings.findChildViewById(rootView, id);
      if (addOnsList == null) {
        break missingId;
      }
      id = R.id.addOnsProgressBar;
      ProgressBar addOnsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (addOnsProgressBar == null) {
        break missingId;
      }
      id = R.id.addonProgressOverlay;
      View addonProgressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (addonProgressOverlay == null) {
        break missingId;
      }
      // Checking the overlay's children is left to that binding's own bind method.
      OverlayAddOnProgressBinding binding_addonProgressOverlay = OverlayAddOnProgressBinding.bind(addonProgressOverlay);
      id = R.id.toolbarBackButton;
      ImageView toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }
      id = R.id.toolbarSearchBar;
      ComposeView toolbarSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchBar == null) {
        break missingId;
      }
      id = R.id.toolbarSearchButton;
      ImageView toolbarSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchButton == null) {
        break missingId;
      }
      // The root is cast to CoordinatorLayout only after every child is found, so a root of
      // another type fails here with a ClassCastException.
      return new FragmentAddOnsManagementBinding((CoordinatorLayout) rootView, addOnsEmptyMessage, addOnsList,
          addOnsProgressBar, binding_addonProgressOverlay, toolbarBackButton, toolbarSearchBar, toolbarSearchButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
