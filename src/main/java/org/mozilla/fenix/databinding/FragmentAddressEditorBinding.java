/*
 * Holds the views of an address form inside a NestedScrollView. It has text inputs for first,
 * middle and last name, street, city, ZIP, phone and email, two spinners for country and
 * subregion, and a title text for the subregion. The constructor takes the views by position and
 * stores them in final fields. Because many arguments share the TextInputEditText type, the
 * compiler cannot catch two swapped inputs, so callers must follow the parameter order exactly.
 */
package org.mozilla.fenix.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentAddressEditorBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final AppCompatSpinner countryDropDown;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputEditText middleNameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText streetAddressInput;

  @NonNull
  public final AppCompatSpinner subregionDropDown;

  @NonNull
  public final TextView subregionTitle;

  @NonNull
  public final TextInputEditText zipInput;

  /**
   * The argument order does not follow the field order. Each value is matched to its field by name
   * in the assignments below, so any reordering must update both places.
   */
  public FragmentAddressEditorBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton cancel, @NonNull TextInputEditText cityInput,
      @NonNull AppCompatSpinner countryDropDown, @NonNull MaterialButton cityTitle,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText firstNameInput,
      @NonNull TextInputEditText lastNameInput, @NonNull TextInputEditText middleNameInput,
      @NonNull TextInputEditText phoneInput, @NonNull MaterialButton emailTitle,
      @NonNull TextInputEditText streetAddressInput, @NonNull AppCompatSpinner subregionDropDown,
      @NonNull TextView subregionTitle, @NonNull TextInputEditText zipInput) {
    this.rootView = rootView;
    this.cityInput = cityInput;
    this.countryDropDown = countryDropDown;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.middleNameInput = middleNameInput;
    this.phoneInput = phoneInput;
    this.streetAddressInput = streetAddressInput;
    this.subregionDropDown = subregionDropDown;
    this.subregionTitle = subregionTitle;
    this.zipInput = zipInput;
  }

}
