/*
 * Binds a single tab's list row. bind finds the check mark, its box, the close button, the preview
 * card, the select box, and the title and URL text under a ConstraintLayout root, and returns them
 * as final, non-null fields. The preview card is bound through YouTabPreviewBinding.bind, so its
 * favicon and thumbnail come along as a nested binding. Any missing child stops the lookup and
 * throws, naming the first absent ID.
 */
package org.mozilla.fenix.databinding;

import androidx.viewbinding.ViewBindings;
import com.quavivan.browser.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class YouTabListBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView check;
    @NonNull
    public final MaterialCardView checkBox;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final YouTabPreviewBinding previewCard;
    @NonNull
    public final MaterialCardView selectBox;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView url;

    public YouTabListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView check,
            @NonNull MaterialCardView checkBox, @NonNull AppCompatImageView closeButton,
            @NonNull YouTabPreviewBinding previewCard, @NonNull MaterialCardView selectBox,
            @NonNull AppCompatTextView title, @NonNull AppCompatTextView url) {
        this.rootView = rootView;
        this.check = check;
        this.checkBox = checkBox;
        this.closeButton = closeButton;
        this.previewCard = previewCard;
        this.selectBox = selectBox;
        this.title = title;
        this.url = url;
    }

  @NonNull
  public static YouTabListBinding bind(@NonNull View rootView) {
    // Lookups run in field order and id is updated before each one, so the error path reports the
    // first absent view in that order; a row lacking both title and url reports title.
    int id;
    missingId: {
      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }
      id = R.id.checkBox;
      MaterialCardView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.previewCard;
      View previewCardView = ViewBindings.findChildViewById(rootView, id);
      if (previewCardView == null) {
        break missingId;
      }
      // A preview card missing one of its own children throws from this nested call, before
      // selectBox, title or url are checked.
      YouTabPreviewBinding previewCardBinding = YouTabPreviewBinding.bind(previewCardView);
      id = R.id.selectBox;
      MaterialCardView selectBox = ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.url;
      AppCompatTextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new YouTabListBinding((ConstraintLayout) rootView, check, checkBox, closeButton, previewCardBinding, selectBox, title, url);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
