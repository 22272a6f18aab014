/*
 * Holds one Compose view as card, set straight from the constructor's root view with no lookup.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

public final class YouTabBinding {
    @NonNull
    public final ComposeView card;

    public YouTabBinding(@NonNull ComposeView rootView) {
        this.card = rootView;
    }
}
