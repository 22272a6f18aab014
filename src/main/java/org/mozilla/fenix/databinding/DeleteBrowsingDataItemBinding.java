/*
 * Holds one browsing-data deletion item's checkbox, title and subtitle. Each constructor argument
 * is stored unchanged in the field of the same name, and no root view is kept.
 */
package org.mozilla.fenix.databinding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class DeleteBrowsingDataItemBinding {

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public DeleteBrowsingDataItemBinding(@NonNull CheckBox checkbox, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.checkbox = checkbox;
    this.subtitle = subtitle;
    this.title = title;
  }
}
