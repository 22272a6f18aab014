/*
 * Holds the views of a collections list item: a card root with a title, description and icon. The
 * constructor stores each argument in the field of the same name without checks, so callers must
 * look the views up first.
 */
package org.mozilla.fenix.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CollectionsListItemBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView collectionDescription;

  @NonNull
  public final ImageView collectionIcon;

  @NonNull
  public final TextView collectionItem;

  public CollectionsListItemBinding(@NonNull CardView rootView,
      @NonNull TextView collectionDescription, @NonNull ImageView collectionIcon,
      @NonNull TextView collectionItem) {
    this.rootView = rootView;
    this.collectionDescription = collectionDescription;
    this.collectionIcon = collectionIcon;
    this.collectionItem = collectionItem;
  }
}
