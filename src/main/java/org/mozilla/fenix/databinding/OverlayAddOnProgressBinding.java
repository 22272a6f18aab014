package org.mozilla.fenix.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class OverlayAddOnProgressBinding {
    @NonNull
    public final TextView addOnsOverlayText;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final CardView overlayCardView;

    /**
     * No lookup happens here. The caller passes the text, cancel button and card, and none of them
     * is checked for null at runtime.
     */
    public OverlayAddOnProgressBinding(@NonNull TextView addOnsOverlayText,
            @NonNull Button cancelButton, @NonNull CardView overlayCardView) {
        this.addOnsOverlayText = addOnsOverlayText;
        this.cancelButton = cancelButton;
        this.overlayCardView = overlayCardView;
    }
}
