/*
 * Captures a SettingsViewModel, a v8.B_2 value and a YouNavigator and, on a no-argument invoke,
 * passes them in that order to a settings handler. Which constructor built the object decides the
 * handler.
 */
package com.quavivan.chat.ui.view;

import com.quavivan.chat.ui.navigation.YouNavigator;
import com.quavivan.chat.ui.viewmodel.SettingsViewModel;

public final class SettingsActionThunk implements k8.a_2 {
    public final int which;

    public final SettingsViewModel arg1;
    public final v8.B_2 arg2;
    public final YouNavigator arg3;

    /**
     * Putting the view model first fixes the selector at 1, the checkConnectionStatusAndNavigate
     * path.
     */
    public SettingsActionThunk(SettingsViewModel arg1, v8.B_2 arg2, YouNavigator arg3) {
        this.which = 1;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Putting v8.B_2 first fixes the selector at 0, the sign-out path. The swap into the fields
     * keeps the handler argument order the same for both cases.
     */
    public SettingsActionThunk(v8.B_2 arg1, SettingsViewModel arg2, YouNavigator arg3) {
        this.which = 0;
        this.arg1 = arg2;
        this.arg2 = arg1;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                return SettingsViewKt.signOutAndNavigate$lambda$90$lambda$89$lambda$88(this.arg1, this.arg2, this.arg3);
            default:
                return SettingsViewKt.checkConnectionStatusAndNavigate$lambda$90$lambda$30(this.arg1, this.arg2, this.arg3);
        }
    }
}
