/*
 * Holds the views of the installed add-on details screen: switches for enabling the add-on and
 * allowing it in private browsing, text entries for details, permissions and settings, a remove
 * button, a progress bar, and their container. The constructor only stores its arguments.
 */
package org.mozilla.fenix.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentInstalledAddOnDetailsBinding {
    @NonNull
    public final ProgressBar addOnProgressBar;
    @NonNull
    public final RelativeLayout addonContainer;
    @NonNull
    public final SwitchMaterial allowInPrivateBrowsingSwitch;
    @NonNull
    public final TextView details;
    @NonNull
    public final SwitchMaterial enableSwitch;
    @NonNull
    public final TextView permissions;
    @NonNull
    public final MaterialButton removeAddOn;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView settings;

    /**
     * rootView comes first here, then the remaining views. The two SwitchMaterial and the three
     * TextView arguments share types, so a misordered call still compiles but binds the wrong
     * view.
     */
    public FragmentInstalledAddOnDetailsBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar addOnProgressBar, @NonNull RelativeLayout addonContainer, @NonNull SwitchMaterial allowInPrivateBrowsingSwitch, @NonNull TextView details, @NonNull SwitchMaterial enableSwitch, @NonNull TextView permissions, @NonNull MaterialButton removeAddOn, @NonNull TextView settings) {
        this.rootView = rootView;
        this.addOnProgressBar = addOnProgressBar;
        this.addonContainer = addonContainer;
        this.allowInPrivateBrowsingSwitch = allowInPrivateBrowsingSwitch;
        this.details = details;
        this.enableSwitch = enableSwitch;
        this.permissions = permissions;
        this.removeAddOn = removeAddOn;
        this.settings = settings;
    }

}
