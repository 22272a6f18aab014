/*
 * Wraps one TextView: the root view passed in is stored as aboutItemTitle, the item's title.
 */
package org.mozilla.fenix.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class AboutListItemBinding {

  @NonNull
  public final TextView aboutItemTitle;

  public AboutListItemBinding(@NonNull TextView rootView) {
    this.aboutItemTitle = rootView;
  }
}
