/*
 * Binds a list row of the tab tray. bind checks eight required children under a ConstraintLayout
 * root in a fixed order and binds the included checkbox layout as soon as it is found. It returns
 * an instance holding the root, that nested binding and the close button. A missing child ends
 * bind with a NullPointerException naming its ID.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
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

public final class TabTrayItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Built by CheckboxItemBinding.bind, so its selectedMask is the included view itself.
   */
  @NonNull
  public final CheckboxItemBinding checkboxInclude;

  @NonNull
  public final AppCompatImageButton mozacBrowserTabstrayClose;

  public TabTrayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckboxItemBinding checkboxInclude,
      @NonNull AppCompatImageButton mozacBrowserTabstrayClose) {
    this.rootView = rootView;
    this.checkboxInclude = checkboxInclude;
    this.mozacBrowserTabstrayClose = mozacBrowserTabstrayClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTrayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox_include;
      View checkboxInclude = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInclude == null) {
        break missingId;
      }

      // Bound before the next lookup, so a missing checkmark inside the include is reported ahead
      // of any missing sibling such as default_tab_thumbnail.
      CheckboxItemBinding binding_checkboxInclude = CheckboxItemBinding.bind(checkboxInclude);
      id = R.id.default_tab_thumbnail;
      ImageView defaultTabThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (defaultTabThumbnail == null) {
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

      // Unlike TabTrayGridItemBinding, this row requires a URL text view. It does not check for a
      // favicon, horizonatal_divider or tab_item child.
      id = R.id.mozac_browser_tabstray_url;
      TextView mozacBrowserTabstrayUrl = ViewBindings.findChildViewById(rootView, id);
      if (mozacBrowserTabstrayUrl == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though every lookup
      // passed.
      return new TabTrayItemBinding((ConstraintLayout) rootView, binding_checkboxInclude,
          mozacBrowserTabstrayClose);
    }
    // For example, with only play_pause_button absent, all seven earlier checks pass and id holds
    // that ID when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
