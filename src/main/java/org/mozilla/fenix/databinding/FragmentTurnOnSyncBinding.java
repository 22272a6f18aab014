/*
 * Groups the views of a sync sign-in screen under a NestedScrollView root, so callers reach the
 * create-account text, the email sign-in button and the instructions through typed fields.
 */
package org.mozilla.fenix.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

public final class FragmentTurnOnSyncBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final TextView createAccount;

    @NonNull
    public final MaterialButton signInEmailButton;

    @NonNull
    public final TextView signInInstructions;

    /**
     * Only stores the references it is given. Callers must find the views themselves and pass
     * non-null ones, because nothing is looked up or checked here.
     */
    public FragmentTurnOnSyncBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView createAccount, @NonNull MaterialButton signInEmailButton,
            @NonNull TextView signInInstructions, @NonNull MaterialButton signInMobileButton) {
        this.rootView = rootView;
        this.createAccount = createAccount;
        this.signInEmailButton = signInEmailButton;
        this.signInInstructions = signInInstructions;
    }
}
