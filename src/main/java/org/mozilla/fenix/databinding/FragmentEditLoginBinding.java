/*
 * Holds the views of the edit login screen: the hostname, username and password fields, their
 * input layouts, and buttons to clear either field or reveal the password. The constructor only
 * copies its arguments into final fields.
 */
package org.mozilla.fenix.databinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditLoginBinding {
    @NonNull
    public final ImageButton clearPasswordTextButton;
    @NonNull
    public final ImageButton clearUsernameTextButton;
    @NonNull
    public final ConstraintLayout editLoginLayout;
    @NonNull
    public final TextInputEditText hostnameText;
    @NonNull
    public final TextInputLayout inputLayoutPassword;
    @NonNull
    public final TextInputLayout inputLayoutUsername;
    @NonNull
    public final TextInputEditText passwordText;
    @NonNull
    public final ImageButton revealPasswordButton;
    @NonNull
    public final TextInputEditText usernameText;

    /**
     * The parameter order differs from the field order: the three ImageButtons come first, then
     * the layout, the three text fields and the two input layouts. Callers must follow this list,
     * because same-typed arguments swapped by mistake would still compile.
     */
    public FragmentEditLoginBinding(@NonNull ImageButton clearPasswordTextButton, @NonNull ImageButton clearUsernameTextButton, @NonNull ImageButton revealPasswordButton, @NonNull ConstraintLayout editLoginLayout, @NonNull TextInputEditText hostnameText, @NonNull TextInputEditText passwordText, @NonNull TextInputEditText usernameText, @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputLayout inputLayoutUsername) {
        this.clearPasswordTextButton = clearPasswordTextButton;
        this.clearUsernameTextButton = clearUsernameTextButton;
        this.editLoginLayout = editLoginLayout;
        this.hostnameText = hostnameText;
        this.inputLayoutPassword = inputLayoutPassword;
        this.inputLayoutUsername = inputLayoutUsername;
        this.passwordText = passwordText;
        this.revealPasswordButton = revealPasswordButton;
        this.usernameText = usernameText;
    }

}
