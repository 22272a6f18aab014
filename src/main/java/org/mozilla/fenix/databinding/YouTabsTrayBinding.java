/*
 * Binds the tab tray screen. Its parts are back and search buttons with matching touch-box views,
 * a handle card, an info banner, a page indicator with its background, a pager, a Compose search
 * bar and menu, a title and a toolbar. bind searches fourteen child IDs under the root and hands
 * the root itself to the constructor as youTabTray, so this class keeps no separate rootView
 * field. A missing child stops construction and throws with its resource name, so every field is
 * non-null once bind returns.
 */
package org.mozilla.fenix.databinding;

import androidx.viewbinding.ViewBindings;
import com.quavivan.browser.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class YouTabsTrayBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final View backButtonTouchBox;
    @NonNull
    public final CardView handle;
    @NonNull
    public final ConstraintLayout infoBanner;
    @NonNull
    public final TabLayout pageIndicator;
    @NonNull
    public final View pageIndicatorBackground;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ComposeView searchBar;
    @NonNull
    public final AppCompatImageView searchButton;
    @NonNull
    public final View searchButtonTouchBox;
    @NonNull
    public final ComposeView threeDotMenu;
    @NonNull
    public final View threeDotMenuTouchBox;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final View toolbar;
    /**
     * This is the root view passed to bind, not a looked-up child; it is the last constructor
     * argument.
     */
    @NonNull
    public final ConstraintLayout youTabTray;

    public YouTabsTrayBinding(@NonNull AppCompatImageView backButton,
            @NonNull View backButtonTouchBox, @NonNull CardView handle,
            @NonNull ConstraintLayout infoBanner, @NonNull TabLayout pageIndicator,
            @NonNull View pageIndicatorBackground, @NonNull ViewPager2 pager,
            @NonNull ComposeView searchBar, @NonNull AppCompatImageView searchButton,
            @NonNull View searchButtonTouchBox, @NonNull ComposeView threeDotMenu,
            @NonNull View threeDotMenuTouchBox, @NonNull AppCompatTextView title,
            @NonNull View toolbar, @NonNull ConstraintLayout youTabTray) {
        this.backButton = backButton;
        this.backButtonTouchBox = backButtonTouchBox;
        this.handle = handle;
        this.infoBanner = infoBanner;
        this.pageIndicator = pageIndicator;
        this.pageIndicatorBackground = pageIndicatorBackground;
        this.pager = pager;
        this.searchBar = searchBar;
        this.searchButton = searchButton;
        this.searchButtonTouchBox = searchButtonTouchBox;
        this.threeDotMenu = threeDotMenu;
        this.threeDotMenuTouchBox = threeDotMenuTouchBox;
        this.title = title;
        this.toolbar = toolbar;
        this.youTabTray = youTabTray;
    }

  @NonNull
  public static YouTabsTrayBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when the labeled block is left by break it still holds the
    // ID of the first absent view. The checks follow field order, with backButton first and
    // toolbar last.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.backButtonTouchBox;
      // The touch boxes, pageIndicatorBackground and toolbar are kept as plain View, so any view
      // class under those IDs is accepted. Only the typed lookups can fail with ClassCastException
      // if the layout holds a different class.
      View backButtonTouchBox = ViewBindings.findChildViewById(rootView, id);
      if (backButtonTouchBox == null) {
        break missingId;
      }
      id = R.id.handle;
      CardView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }
      id = R.id.infoBanner;
      ConstraintLayout infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }
      id = R.id.pageIndicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }
      id = R.id.pageIndicatorBackground;
      View pageIndicatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorBackground == null) {
        break missingId;
      }
      id = R.id.pager;
      // pager and pageIndicator are found separately, and nothing here connects the indicator to
      // the pager.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.searchBar;
      ComposeView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      id = R.id.searchButton;
      AppCompatImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.searchButtonTouchBox;
      View searchButtonTouchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonTouchBox == null) {
        break missingId;
      }
      id = R.id.threeDotMenu;
      ComposeView threeDotMenu = ViewBindings.findChildViewById(rootView, id);
      if (threeDotMenu == null) {
        break missingId;
      }
      id = R.id.threeDotMenuTouchBox;
      View threeDotMenuTouchBox = ViewBindings.findChildViewById(rootView, id);
      if (threeDotMenuTouchBox == null) {
        break missingId;
      }
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and stored as youTabTray; a root of another type
      // throws ClassCastException.
      return new YouTabsTrayBinding(backButton, backButtonTouchBox, handle, infoBanner, pageIndicator, pageIndicatorBackground, pager, searchBar, searchButton, searchButtonTouchBox, threeDotMenu, threeDotMenuTouchBox, title, toolbar, (ConstraintLayout) rootView);
    }
    // getResourceName gives the package-qualified name of the missing ID for the message, and the
    // NullPointerException fails loudly instead of leaving a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
