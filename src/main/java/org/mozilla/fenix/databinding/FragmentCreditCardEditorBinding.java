/*
 * Holds direct references to the views of the credit card editor screen: the card number and name
 * inputs with their layouts and titles, the two expiry spinners, and the save, cancel and delete
 * buttons. Callers can use these without repeated lookups. The constructor only stores each
 * argument in a final field. Nothing here finds, checks or inflates views, so whoever builds it
 * must supply every view already located.
 */
package org.mozilla.fenix.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreditCardEditorBinding {
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final TextInputEditText cardNumberInput;
    @NonNull
    public final TextInputLayout cardNumberLayout;
    @NonNull
    public final TextView cardNumberTitle;
    @NonNull
    public final MaterialButton deleteButton;
    @NonNull
    public final AppCompatSpinner expiryMonthDropDown;
    @NonNull
    public final AppCompatSpinner expiryYearDropDown;
    @NonNull
    public final TextInputEditText nameOnCardInput;
    @NonNull
    public final TextInputLayout nameOnCardLayout;
    @NonNull
    public final TextView nameOnCardTitle;
    @NonNull
    public final MaterialButton saveButton;

    /**
     * Each argument is assigned to the field of the same name. Callers must follow the order of
     * this list, not the field order. Swapping two views of the same type, such as the two
     * spinners, would still compile but bind the wrong widget.
     */
    public FragmentCreditCardEditorBinding(@NonNull ScrollView rootView, @NonNull MaterialButton cancelButton, @NonNull TextInputEditText cardNumberInput, @NonNull TextInputLayout cardNumberLayout, @NonNull TextView cardNumberTitle, @NonNull MaterialButton deleteButton, @NonNull AppCompatSpinner expiryMonthDropDown, @NonNull AppCompatSpinner expiryYearDropDown, @NonNull TextInputEditText nameOnCardInput, @NonNull TextInputLayout nameOnCardLayout, @NonNull TextView nameOnCardTitle, @NonNull MaterialButton saveButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.cardNumberInput = cardNumberInput;
        this.cardNumberLayout = cardNumberLayout;
        this.cardNumberTitle = cardNumberTitle;
        this.deleteButton = deleteButton;
        this.expiryMonthDropDown = expiryMonthDropDown;
        this.expiryYearDropDown = expiryYearDropDown;
        this.nameOnCardInput = nameOnCardInput;
        this.nameOnCardLayout = nameOnCardLayout;
        this.nameOnCardTitle = nameOnCardTitle;
        this.saveButton = saveButton;
    }
}
