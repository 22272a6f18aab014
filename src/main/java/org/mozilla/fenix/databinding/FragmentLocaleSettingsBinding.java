/*
 * Holds just the root ConstraintLayout of the locale settings screen, set once by the constructor
 * and never changed.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentLocaleSettingsBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentLocaleSettingsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

}
