/*
 * Keeps typed references to a settings row's title and description texts and its SwitchCompat
 * toggle, supplied by the caller.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class YouSettingsSwitchBinding {
    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final SwitchCompat toggleSwitch;

    /**
     * Stores the three views as given, without checking them or looking anything up.
     */
    public YouSettingsSwitchBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView description, @NonNull AppCompatTextView title,
            @NonNull SwitchCompat toggleSwitch) {
        this.description = description;
        this.title = title;
        this.toggleSwitch = toggleSwitch;
    }
}
