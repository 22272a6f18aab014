package org.mozilla.fenix.databinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

/**
 * Wraps a single ComposeView, and the root view itself serves as the card for a tab group.
 */
public final class YouTabGroupBinding {
    @NonNull
    public final ComposeView card;

    public YouTabGroupBinding(@NonNull ComposeView rootView) {
        this.card = rootView;
    }
}
