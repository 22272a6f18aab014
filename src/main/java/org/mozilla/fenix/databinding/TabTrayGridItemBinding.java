/*
 * Binds one grid cell of the tab tray. bind checks ten required children under a FrameLayout root
 * in a fixed order and binds the included checkbox layout along the way. It then builds an
 * instance holding the root, the nested checkbox binding and the close button. Any absent ID,
 * including the checkbox's own checkmark, ends in a NullPointerException naming it.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivan.browser.R;

import mozilla.components.browser.tabstray.thumbnail.TabThumbnailView;

public final class TabTrayGridItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding for the checkbox_include child. It is made by CheckboxItemBinding.bind, so its
   * checkmark has been verified too.
   */
  @NonNull
  public final CheckboxItemBinding checkboxInclude;

  @NonNull
  public final AppCompatImageButton mozacBrowserTabstrayClose;

  /**
   * The same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout tabTrayGridItem;

  public TabTrayGridItemBinding(@NonNull FrameLayout rootView,
      @NonNull CheckboxItemBinding checkboxInclude,
      @NonNull AppCompatImageButton mozacBrowserTabstrayClose,
      @NonNull FrameLayout tabTrayGridItem) {
    this.rootView = rootView;
    this.checkboxInclude = checkboxInclude;
    this.mozacBrowserTabstrayClose = mozacBrowserTabstrayClose;
    this.tabTrayGridItem = tabTrayGridItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTrayGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox_include;
      View checkboxInclude = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInclude == null) {
        break missingId;
      }

      // The include is bound right after it is found, before any other lookup. If its checkmark is
      // absent, CheckboxItemBinding throws naming the checkmark ID, even when
      // default_tab_thumbnail is also absent.
      CheckboxItemBinding binding_checkboxInclude = CheckboxItemBinding.bind(checkboxInclude);
      id = R.id.default_tab_thumbnail;
      ImageView defaultTabThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (defaultTabThumbnail == null) {
        break missingId;
      }

      id = R.id.horizonatal_divider;
      View horizonatalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizonatalDivider == null) {
        break missingId;
      }

      id = R.id.mozac_browser_tabstray_card;
      CardView mozacBrowserTabstrayCard = ViewBindings.findChildViewById(rootView, id);
      if (mozacBrowserTabstrayCard == null) {
        break missingId;
      }

      id = R.id.mozac_browser_tabstray_close;
      AppCompatImageButton mozacBrowserTabstrayClose = ViewBindings.findChildViewById(rootView, id);
      if (mozacBrowserTabstrayClose == null) {
        break missingId;
      }

      id = R.id.mozac_browser_tabstray_favicon_icon;
      ImageView mozacBrowserTabstrayFaviconIcon = ViewBindings.findChildViewById(rootView, id);
      if (mozacBrowserTabstrayFaviconIcon == null) {
        break missingId;
      }

      id = R.id.mozac_browser_tabstray_thumbnail;
      TabThumbnailView mozacBrowserTabstrayThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (mozacBrowserTabstrayThumbnail == null) {
        break missingId;
      }

      id = R.id.mozac_browser_tabstray_title;
      TextView mozacBrowserTabstrayTitle = ViewBindings.findChildViewById(rootView, id);
      if (mozacBrowserTabstrayTitle == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      // tab_item is the last check, so reaching the cast below means all ten children were found.
      id = R.id.tab_item;
      ConstraintLayout tabItem = ViewBindings.findChildViewById(rootView, id);
      if (tabItem == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout; its result fills
      // both root fields.
      FrameLayout tabTrayGridItem = (FrameLayout) rootView;

      return new TabTrayGridItemBinding((FrameLayout) rootView, binding_checkboxInclude,
          mozacBrowserTabstrayClose, tabTrayGridItem);
    }
    // id still holds the ID whose lookup failed. For example, with only the close button absent,
    // id is mozac_browser_tabstray_close, and getResourceName turns it into the readable name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
