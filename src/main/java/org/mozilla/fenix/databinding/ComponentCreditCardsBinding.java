/*
 * Holds the credit cards screen's root layout, the card list, a progress bar and a nested binding
 * for the add-card button. Each argument is stored directly, except that the argument named
 * creditCardsWrapper becomes the progressBar field.
 */
package org.mozilla.fenix.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ComponentCreditCardsBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a nested binding, so the add button's own views are reached through this field.
   */
  @NonNull
  public final LayoutAddCreditCardBinding addCreditCardButton;

  @NonNull
  public final RecyclerView creditCardsList;

  @NonNull
  public final ProgressBar progressBar;

  public ComponentCreditCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAddCreditCardBinding addCreditCardButton,
      @NonNull RecyclerView creditCardsList, @NonNull ProgressBar creditCardsWrapper) {
    this.rootView = rootView;
    this.addCreditCardButton = addCreditCardButton;
    this.creditCardsList = creditCardsList;
    this.progressBar = creditCardsWrapper;
  }
}
