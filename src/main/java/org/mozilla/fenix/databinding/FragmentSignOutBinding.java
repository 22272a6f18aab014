/*
 * Holds the sign-out screen's root ConstraintLayout and its cancel and disconnect buttons. The
 * constructor stores these three. The two MaterialButton parameters share a type, so their order
 * is all that tells them apart.
 */
package org.mozilla.fenix.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class FragmentSignOutBinding {
    @NonNull
    public final MaterialButton signOutCancel;
    @NonNull
    public final MaterialButton signOutDisconnect;
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentSignOutBinding(@NonNull TextView textView, @NonNull ConstraintLayout rootView, @NonNull MaterialButton signOutCancel, @NonNull MaterialButton signOutDisconnect) {
        this.rootView = rootView;
        this.signOutCancel = signOutCancel;
        this.signOutDisconnect = signOutDisconnect;
    }

}
