/*
 * Exposes the ComposeView of a connection-details layout, passed in by the caller, as its only
 * field.
 */
package org.mozilla.fenix.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

public final class YouConnectionDetailsBinding {
    @NonNull
    public final ComposeView youConnectionDetailsComposeView;

    public YouConnectionDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull ComposeView youConnectionDetailsComposeView) {
        this.youConnectionDetailsComposeView = youConnectionDetailsComposeView;
    }
}
