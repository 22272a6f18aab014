/*
 * Wraps a single LibrarySiteItemView that serves as both the layout root and the only bound view.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.NonNull;

import org.mozilla.fenix.library.LibrarySiteItemView;

public final class DownloadListItemBinding {
  @NonNull
  public final LibrarySiteItemView downloadLayout;

  /**
   * The root passed in is stored as downloadLayout.
   */
  public DownloadListItemBinding(@NonNull LibrarySiteItemView rootView) {
    this.downloadLayout = rootView;
  }

}
