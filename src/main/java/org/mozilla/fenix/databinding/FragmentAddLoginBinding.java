/*
 * Groups the views of a form with three text inputs for hostname, password and username. Each
 * input comes as three views: a TextInputLayout wrapper, the TextInputEditText inside it, and an
 * ImageButton that clears it. The ConstraintLayout addLoginLayout is stored like the other views,
 * and there is no separate root field. The constructor takes all ten views already resolved and
 * stores them in final fields.
 */
package org.mozilla.fenix.databinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddLoginBinding {
  /**
   * The three clear buttons pair one-to-one with the edit texts below, in the order hostname,
   * password, username.
   */
  @NonNull
  public final ImageButton clearHostnameTextButton;

  @NonNull
  public final ImageButton clearPasswordTextButton;

  @NonNull
  public final ImageButton clearUsernameTextButton;

  @NonNull
  public final ConstraintLayout addLoginLayout;

  @NonNull
  public final TextInputEditText hostnameText;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final TextInputEditText usernameText;

  /**
   * These are the TextInputLayout wrappers around the edit texts, kept apart from the editable
   * fields themselves.
   */
  @NonNull
  public final TextInputLayout inputLayoutHostname;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutUsername;

  public FragmentAddLoginBinding(@NonNull ImageButton clearHostnameTextButton,
      @NonNull ImageButton clearPasswordTextButton,
      @NonNull ImageButton clearUsernameTextButton, @NonNull ConstraintLayout addLoginLayout,
      @NonNull TextInputEditText hostnameText, @NonNull TextInputEditText passwordText,
      @NonNull TextInputEditText usernameText, @NonNull TextInputLayout inputLayoutHostname,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputLayout inputLayoutUsername) {
    this.clearHostnameTextButton = clearHostnameTextButton;
    this.clearPasswordTextButton = clearPasswordTextButton;
    this.clearUsernameTextButton = clearUsernameTextButton;
    this.addLoginLayout = addLoginLayout;
    this.hostnameText = hostnameText;
    this.passwordText = passwordText;
    this.usernameText = usernameText;
    this.inputLayoutHostname = inputLayoutHostname;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutUsername = inputLayoutUsername;
  }
}
