/*
 * Holds a tab preview's fake toolbar row and its TabThumbnailView, both passed in by the caller,
 * so preview code can reach them without lookups.
 */
package org.mozilla.fenix.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.quavivan.browser.toolbar.YouTabCounter;

import mozilla.components.browser.tabstray.thumbnail.TabThumbnailView;

public final class TabPreviewBinding {
    @NonNull
    public final LinearLayout fakeToolbar;

    @NonNull
    public final TabThumbnailView previewThumbnail;

    public TabPreviewBinding(@NonNull LinearLayout fakeToolbar,
            @NonNull TabThumbnailView previewThumbnail, @NonNull YouTabCounter menuButton) {
        this.fakeToolbar = fakeToolbar;
        this.previewThumbnail = previewThumbnail;
    }

}
