package org.mozilla.fenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.otaliastudios.zoom.ZoomImageView;

/**
 * Holds the wallpaper editor's views. Every field is final and set once in the constructor, so
 * callers read them directly.
 */
public final class YouWallpaperEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZoomImageView imageView;

  @NonNull
  public final View previewContainer;

  public YouWallpaperEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView firefoxToolbar, @NonNull ZoomImageView imageView,
      @NonNull View previewContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.previewContainer = previewContainer;
  }

  /**
   * Satisfies ViewBinding and always returns the ConstraintLayout passed in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
