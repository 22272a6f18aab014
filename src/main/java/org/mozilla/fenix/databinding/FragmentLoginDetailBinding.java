/*
 * Holds the views of the login detail screen: text for the web address, username and password, and
 * buttons to copy the username or password, open the address and reveal the password. The
 * constructor stores each view as given. The same-typed ImageButton and TextView arguments must be
 * passed in the listed order, since a swap would still compile.
 */
package org.mozilla.fenix.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FragmentLoginDetailBinding {
    @NonNull
    public final ImageButton copyPassword;
    @NonNull
    public final ImageButton copyUsername;
    @NonNull
    public final ImageButton openWebAddress;
    @NonNull
    public final TextView passwordText;
    @NonNull
    public final ImageButton revealPasswordButton;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final TextView webAddressText;

    public FragmentLoginDetailBinding(@NonNull ImageButton copyPassword, @NonNull ImageButton copyUsername, @NonNull ImageButton openWebAddress, @NonNull TextView passwordText, @NonNull ImageButton revealPasswordButton, @NonNull TextView usernameText, @NonNull TextView webAddressText) {
        this.copyPassword = copyPassword;
        this.copyUsername = copyUsername;
        this.openWebAddress = openWebAddress;
        this.passwordText = passwordText;
        this.revealPasswordButton = revealPasswordButton;
        this.usernameText = usernameText;
        this.webAddressText = webAddressText;
    }

}
