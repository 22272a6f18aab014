package org.mozilla.fenix.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the add-ons management screen. addonProgressOverlay is a nested binding for an included
 * layout, not a view, so the overlay's views are reached through it.
 */
public final class FragmentAddOnsManagementBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView addOnsEmptyMessage;

  @NonNull
  public final RecyclerView addOnsList;

  @NonNull
  public final ProgressBar addOnsProgressBar;

  @NonNull
  public final OverlayAddOnProgressBinding addonProgressOverlay;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final ComposeView toolbarSearchBar;

  @NonNull
  public final ImageView toolbarSearchButton;

  /**
   * The OverlayAddOnProgressBinding must already be built before this is called, because the
   * constructor takes the finished binding.
   */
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

}
