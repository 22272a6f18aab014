/*
 * Binds an add-on progress overlay. bind finds the overlay text and the cancel button inside the
 * given root and uses the root itself as the card. A labeled block gathers the lookups, so any
 * missing view leads to one error path that names it.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.quavivan.browser.R;

public final class OverlayAddOnProgressBinding {
    @NonNull
    public final TextView addOnsOverlayText;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final CardView overlayCardView;

    public OverlayAddOnProgressBinding(@NonNull TextView addOnsOverlayText,
            @NonNull Button cancelButton, @NonNull CardView overlayCardView) {
        this.addOnsOverlayText = addOnsOverlayText;
        this.cancelButton = cancelButton;
        this.overlayCardView = overlayCardView;
    }

    /** The included overlay: its root is the card (the include's id replaces the card's own). */
    @NonNull
    public static OverlayAddOnProgressBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the error after the block names whichever
        // view was missing.
        int id;
        missingId: {
            id = R.id.addOnsOverlayText;
            TextView addOnsOverlayText = ViewBindings.findChildViewById(rootView, id);
            if (addOnsOverlayText == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            // The card is the root cast to CardView rather than a looked-up child, so a root of
            // any other type throws ClassCastException.
            return new OverlayAddOnProgressBinding(addOnsOverlayText, cancelButton, (CardView) rootView);
        }
        // For example, an overlay without a cancel button breaks out with id at R.id.cancelButton,
        // whose resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
