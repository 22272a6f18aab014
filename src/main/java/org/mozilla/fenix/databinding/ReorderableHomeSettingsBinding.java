package org.mozilla.fenix.databinding;

import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

public final class ReorderableHomeSettingsBinding {
    @NonNull
    public final ComposeView actionBar;

    @NonNull
    public final SwitchCompat frecentTopSitesSwitch;

    @NonNull
    public final RadioButton homepage;

    @NonNull
    public final RadioButton homepageAfterFourHours;

    @NonNull
    public final RadioButton lastTab;

    /**
     * homepage, homepageAfterFourHours and lastTab are all RadioButtons. The compiler cannot catch
     * them being passed in the wrong order, so keep each argument in its matching position.
     */
    public ReorderableHomeSettingsBinding(@NonNull NestedScrollView rootView,
            @NonNull ComposeView actionBar, @NonNull SwitchCompat frecentTopSitesSwitch,
            @NonNull RadioButton homepage, @NonNull RadioButton homepageAfterFourHours,
            @NonNull RadioButton lastTab) {
        this.actionBar = actionBar;
        this.frecentTopSitesSwitch = frecentTopSitesSwitch;
        this.homepage = homepage;
        this.homepageAfterFourHours = homepageAfterFourHours;
        this.lastTab = lastTab;
    }
}
