/*
 * Exposes only the radio button. The ConstraintLayout root is accepted but not stored, and the
 * argument named engineText becomes radioButton.
 */
package org.mozilla.fenix.databinding;

import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CustomSearchEngineRadioButtonBinding {

  @NonNull
  public final RadioButton radioButton;

  public CustomSearchEngineRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton engineText) {
    this.radioButton = engineText;
  }
}
