/*
 * Gives typed handles to the wallpaper editor layout's views: a ComposeView, a ZoomImageView and a
 * plain View, all under a ConstraintLayout root. inflate builds the layout and passes it to bind,
 * which looks up each child by ID and either returns the holder or throws on the first ID it
 * cannot find.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.quavivan.browser.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.otaliastudios.zoom.ZoomImageView;

public final class YouWallpaperEditorBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZoomImageView imageView;

  @NonNull
  public final View previewContainer;

  /**
   * The argument named firefoxToolbar is stored in the composeView field; the other arguments go
   * to the fields of the same name.
   */
  public YouWallpaperEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView firefoxToolbar, @NonNull ZoomImageView imageView,
      @NonNull View previewContainer) {
    this.composeView = firefoxToolbar;
    this.rootView = rootView;
    this.imageView = imageView;
    this.previewContainer = previewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YouWallpaperEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouWallpaperEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here, and the view is added by hand afterwards, so inflate returns the
    // layout root rather than parent, while parent still supplies layout params. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.you_wallpaper_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouWallpaperEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to a single error path, and id still holds the ID tried last, so
    // the message names the first missing view in this order.
    missingId: {
      id = R.id.composeView;
      ComposeView firefoxToolbar = ViewBindings.findChildViewById(rootView, id);
      if (firefoxToolbar == null) {
        break missingId;
      }
      id = R.id.imageView;
      ZoomImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.previewContainer;
      View previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new YouWallpaperEditorBinding((ConstraintLayout) rootView, firefoxToolbar, imageView, previewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
