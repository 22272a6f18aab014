/*
 * Keeps the views of a snackbar layout together: an outer FrameLayout root, an inner
 * ConstraintLayout, a text view for the message and a button. The constructor stores each argument
 * as given, so callers reach the children without searching the hierarchy.
 */
package org.mozilla.fenix.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FenixSnackbarBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button snackbarBtn;

  @NonNull
  public final ConstraintLayout snackbarLayout;

  @NonNull
  public final TextView snackbarText;

  public FenixSnackbarBinding(@NonNull FrameLayout rootView, @NonNull Button snackbarBtn,
      @NonNull ConstraintLayout snackbarLayout, @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.snackbarBtn = snackbarBtn;
    this.snackbarLayout = snackbarLayout;
    this.snackbarText = snackbarText;
  }

}
