package org.mozilla.fenix.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

/**
 * Only the action button is kept as a field.
 */
public final class YouTabTrayActionDialogBinding {
    @NonNull
    public final AppCompatButton actionButton;

    public YouTabTrayActionDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton actionButton) {
        this.actionButton = actionButton;
    }
}
