package org.mozilla.fenix.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class YouQuickSettingsPermissionsBinding {
    @NonNull
    public final Group websitePermissionsGroup;

    @NonNull
    public final FrameLayout websitePermissionsLayout;

    /**
     * The frameLayout argument is stored as websitePermissionsLayout, so it appears under that
     * field name.
     */
    public YouQuickSettingsPermissionsBinding(@NonNull ConstraintLayout rootView, @NonNull Group websitePermissionsGroup, @NonNull FrameLayout frameLayout) {
        this.websitePermissionsGroup = websitePermissionsGroup;
        this.websitePermissionsLayout = frameLayout;
    }

}
