/*
 * Groups the views of the tab tray sheet under one ConstraintLayout root. These are the top bar
 * and handle, the tab layout and the pager of tabs, the search bar and its icon, the multi-select
 * title and exit button, the overflow button and an info banner. The constructor only stores the
 * references it is given and getRoot returns the root, so the caller must find every view
 * beforehand.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ComponentTabstray2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton exitMultiSelect;

  /**
   * Typed as a plain View, like topBar, so callers get no widget-specific methods on it without a
   * cast.
   */
  @NonNull
  public final View handle;

  @NonNull
  public final ConstraintLayout infoBanner;

  @NonNull
  public final TextView multiselectTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageButton tabTrayOverflow;

  /**
   * A ComposeView, which lets Compose UI be placed inside this classic view tree through its
   * setContent.
   */
  @NonNull
  public final ComposeView tabTraySearchBar;

  @NonNull
  public final ImageButton tabTraySearchIcon;

  @NonNull
  public final ConstraintLayout tabWrapper;

  @NonNull
  public final ViewPager2 tabsTray;

  @NonNull
  public final View topBar;

  public ComponentTabstray2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton exitMultiSelect, @NonNull View handle,
      @NonNull ConstraintLayout infoBanner, @NonNull TextView multiselectTitle,
      @NonNull TabLayout tabLayout, @NonNull ImageButton tabTrayOverflow,
      @NonNull ComposeView tabTraySearchBar, @NonNull ImageButton tabTraySearchIcon,
      @NonNull ConstraintLayout tabWrapper, @NonNull ViewPager2 tabsTray, @NonNull View topBar) {
    this.rootView = rootView;
    this.exitMultiSelect = exitMultiSelect;
    this.handle = handle;
    this.infoBanner = infoBanner;
    this.multiselectTitle = multiselectTitle;
    this.tabLayout = tabLayout;
    this.tabTrayOverflow = tabTrayOverflow;
    this.tabTraySearchBar = tabTraySearchBar;
    this.tabTraySearchIcon = tabTraySearchIcon;
    this.tabWrapper = tabWrapper;
    this.tabsTray = tabsTray;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
