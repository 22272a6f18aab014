/*
 * Binds a list row for a tab group. bind looks up each required child of a ConstraintLayout root
 * by ID and builds the binding in one step, failing on the first missing view. The four preview
 * slots are themselves preview cards, so each is found as a plain View and handed to
 * YouTabPreviewBinding.bind, which checks its own children in turn. All fields are final and
 * non-null once bind returns, so callers can use them without checks.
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

public final class YouTabGroupListBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView check;
    @NonNull
    public final MaterialCardView checkBox;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final YouTabPreviewBinding leftPreview;
    @NonNull
    public final YouTabPreviewBinding midLeftPreview;
    @NonNull
    public final YouTabPreviewBinding midRightPreview;
    @NonNull
    public final YouTabPreviewBinding rightPreview;
    @NonNull
    public final MaterialCardView selectBox;
    @NonNull
    public final AppCompatTextView title;

    public YouTabGroupListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView check, @NonNull MaterialCardView checkBox,
            @NonNull AppCompatImageView closeButton, @NonNull YouTabPreviewBinding leftPreview,
            @NonNull YouTabPreviewBinding midLeftPreview,
            @NonNull YouTabPreviewBinding midRightPreview,
            @NonNull YouTabPreviewBinding rightPreview, @NonNull MaterialCardView selectBox,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.check = check;
        this.checkBox = checkBox;
        this.closeButton = closeButton;
        this.leftPreview = leftPreview;
        this.midLeftPreview = midLeftPreview;
        this.midRightPreview = midRightPreview;
        this.rightPreview = rightPreview;
        this.selectBox = selectBox;
        this.title = title;
    }

  /**
   * Views are checked in a fixed order: check, checkBox, closeButton, the four previews from left
   * to right, selectBox, then title. id always holds the ID being looked up, so after a break it
   * names the view that was not found. For example, if closeButton is absent, the exception names
   * closeButton even when later views are also missing.
   */
  @NonNull
  public static YouTabGroupListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break skips the return and falls through to the error path;
    // only a fully successful lookup returns from inside it.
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
      id = R.id.leftPreview;
      View leftPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (leftPreviewView == null) {
        break missingId;
      }
      // Each preview is bound here, before the next lookup. A preview that lacks its favicon,
      // faviconCard or thumbnail therefore throws from the nested bind, naming that inner ID
      // rather than one from this row.
      YouTabPreviewBinding leftPreviewBinding = YouTabPreviewBinding.bind(leftPreviewView);
      id = R.id.midLeftPreview;
      View midLeftPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (midLeftPreviewView == null) {
        break missingId;
      }
      YouTabPreviewBinding midLeftPreviewBinding = YouTabPreviewBinding.bind(midLeftPreviewView);
      id = R.id.midRightPreview;
      View midRightPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (midRightPreviewView == null) {
        break missingId;
      }
      YouTabPreviewBinding midRightPreviewBinding = YouTabPreviewBinding.bind(midRightPreviewView);
      id = R.id.rightPreview;
      View rightPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (rightPreviewView == null) {
        break missingId;
      }
      YouTabPreviewBinding rightPreviewBinding = YouTabPreviewBinding.bind(rightPreviewView);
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

      // The root is cast, not searched, so it must itself be a ConstraintLayout or this throws
      // ClassCastException.
      return new YouTabGroupListBinding((ConstraintLayout) rootView, check, checkBox, closeButton, leftPreviewBinding, midLeftPreviewBinding, midRightPreviewBinding, rightPreviewBinding, selectBox, title);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // the missing view is reported as a NullPointerException instead of being stored as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
