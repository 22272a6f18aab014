/*
 * Holds the views of a collection row: the root ConstraintLayout with its icon, title, share
 * button and overflow button. The constructor only stores them and getRoot returns the root.
 * Nothing here looks views up, so whoever builds it must pass views already found.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CollectionHomeListRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView collectionIcon;

  @NonNull
  public final ImageButton collectionOverflowButton;

  @NonNull
  public final ImageButton collectionShareButton;

  @NonNull
  public final TextView collectionTitle;

  public CollectionHomeListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collectionIcon, @NonNull ImageButton collectionOverflowButton,
      @NonNull ImageButton collectionShareButton, @NonNull TextView collectionTitle) {
    this.rootView = rootView;
    this.collectionIcon = collectionIcon;
    this.collectionOverflowButton = collectionOverflowButton;
    this.collectionShareButton = collectionShareButton;
    this.collectionTitle = collectionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
