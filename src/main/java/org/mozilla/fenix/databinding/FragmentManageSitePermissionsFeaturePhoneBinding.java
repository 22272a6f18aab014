/*
 * Holds the feature-phone set of site permission options: the scrolling root and the block, third
 * and fourth radio buttons, each stored once by the constructor.
 */
package org.mozilla.fenix.databinding;

import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

public final class FragmentManageSitePermissionsFeaturePhoneBinding {
    @NonNull
    public final RadioButton blockRadio;
    @NonNull
    public final RadioButton fourthRadio;
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final RadioButton thirdRadio;

    /**
     * The four RadioButton parameters share a type, so only their position tells them apart.
     */
    public FragmentManageSitePermissionsFeaturePhoneBinding(@NonNull ScrollView rootView, @NonNull RadioButton askToAllowRadio, @NonNull RadioButton blockRadio, @NonNull RadioButton fourthRadio, @NonNull RadioButton thirdRadio) {
        this.rootView = rootView;
        this.blockRadio = blockRadio;
        this.fourthRadio = fourthRadio;
        this.thirdRadio = thirdRadio;
    }

}
