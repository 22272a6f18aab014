/*
 * Keeps typed references to an info banner's ConstraintLayout root, its message text, and its
 * action and dismiss buttons, all supplied by the caller.
 */
package org.mozilla.fenix.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class InfoBannerBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton action;

    @NonNull
    public final TextView bannerInfoMessage;

    @NonNull
    public final MaterialButton dismiss;

    /**
     * The message text comes first in the parameter list, ahead of the root, unlike the field
     * order, so callers must match arguments by type.
     */
    public InfoBannerBinding(@NonNull TextView bannerInfoMessage, @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton action, @NonNull MaterialButton dismiss) {
        this.rootView = rootView;
        this.action = action;
        this.bannerInfoMessage = bannerInfoMessage;
        this.dismiss = dismiss;
    }

}
