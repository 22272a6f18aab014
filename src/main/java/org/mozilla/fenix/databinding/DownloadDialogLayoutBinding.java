/*
 * Holds direct references to the views of a download dialog layout: a ConstraintLayout root, an
 * action button, a close button, filename and title text views, and an icon. It does no lookup of
 * its own, so whoever builds it must pass in each view already resolved.
 */
package org.mozilla.fenix.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class DownloadDialogLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton downloadDialogActionButton;

  @NonNull
  public final ImageButton downloadDialogCloseButton;

  @NonNull
  public final TextView downloadDialogFilename;

  @NonNull
  public final ImageView downloadDialogIcon;

  @NonNull
  public final TextView downloadDialogTitle;

  public DownloadDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton downloadDialogActionButton,
      @NonNull ImageButton downloadDialogCloseButton, @NonNull TextView downloadDialogFilename,
      @NonNull ImageView downloadDialogIcon, @NonNull TextView downloadDialogTitle) {
    this.rootView = rootView;
    this.downloadDialogActionButton = downloadDialogActionButton;
    this.downloadDialogCloseButton = downloadDialogCloseButton;
    this.downloadDialogFilename = downloadDialogFilename;
    this.downloadDialogIcon = downloadDialogIcon;
    this.downloadDialogTitle = downloadDialogTitle;
  }

}
