/*
 * Holds the ConstraintLayout root of an add-credit-card layout under the name addCreditCardLayout,
 * taken straight from the constructor argument.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutAddCreditCardBinding {
    @NonNull
    public final ConstraintLayout addCreditCardLayout;

    public LayoutAddCreditCardBinding(@NonNull ConstraintLayout rootView) {
        this.addCreditCardLayout = rootView;
    }
}
