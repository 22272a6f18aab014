/*
 * Holds the views of one row in a collection's tab list: a card root, the tab card, a favicon, a
 * hostname, a selection checkbox and a title. Each constructor argument is stored in the field of
 * the same name, and no lookup or inflation happens here.
 */
package org.mozilla.fenix.databinding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CollectionTabListRowBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView collectionItemTab;

  @NonNull
  public final ImageView faviconImage;

  @NonNull
  public final TextView hostname;

  @NonNull
  public final CheckBox tabSelectedCheckbox;

  @NonNull
  public final TextView tabTitle;

  /**
   * Callers must supply every view already found, since nothing is checked here beyond the NonNull
   * annotations.
   */
  public CollectionTabListRowBinding(@NonNull CardView rootView,
      @NonNull CardView collectionItemTab, @NonNull ImageView faviconImage,
      @NonNull TextView hostname, @NonNull CheckBox tabSelectedCheckbox,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.collectionItemTab = collectionItemTab;
    this.faviconImage = faviconImage;
    this.hostname = hostname;
    this.tabSelectedCheckbox = tabSelectedCheckbox;
    this.tabTitle = tabTitle;
  }
}
