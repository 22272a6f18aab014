/*
 * Holds the views of a shortcut dialog: an image view for a favicon, an edit text for the shortcut
 * text, and add and cancel buttons.
 */
package org.mozilla.fenix.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class FragmentCreateShortcutBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView faviconImage;

  @NonNull
  public final EditText shortcutText;

  /**
   * The constructor stores the add, cancel, favicon and text views in final fields and does no
   * lookup of its own.
   */
  public FragmentCreateShortcutBinding(@NonNull FrameLayout rootView, @NonNull Button addButton,
      @NonNull Button cancelButton, @NonNull ImageView faviconImage,
      @NonNull EditText shortcutText) {
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.faviconImage = faviconImage;
    this.shortcutText = shortcutText;
  }

}
