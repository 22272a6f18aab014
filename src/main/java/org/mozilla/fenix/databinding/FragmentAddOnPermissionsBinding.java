/*
 * Pairs a RecyclerView of add-on permissions with a learn-more text view. The constructor only
 * stores the two references, and no root view is kept.
 */
package org.mozilla.fenix.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentAddOnPermissionsBinding {
  @NonNull
  public final RecyclerView addOnsPermissions;

  @NonNull
  public final TextView learnMoreLabel;

  public FragmentAddOnPermissionsBinding(@NonNull RecyclerView addOnsPermissions,
      @NonNull TextView learnMoreLabel) {
    this.addOnsPermissions = addOnsPermissions;
    this.learnMoreLabel = learnMoreLabel;
  }

}
