package org.mozilla.fenix.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemCityPickerBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView checkmark;

    @NonNull
    public final AppCompatTextView currentLocation;

    @NonNull
    public final AppCompatTextView location;

    /**
     * currentLocation and location share a type. Passing them in the wrong order compiles and
     * silently swaps the two texts.
     */
    public ItemCityPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView checkmark, @NonNull AppCompatTextView currentLocation,
            @NonNull AppCompatTextView location) {
        this.rootView = rootView;
        this.checkmark = checkmark;
        this.currentLocation = currentLocation;
        this.location = location;
    }
}
