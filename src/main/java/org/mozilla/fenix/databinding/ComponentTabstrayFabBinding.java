/*
 * Binds a layout whose root is itself the extended floating action button for a new tab.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ComponentTabstrayFabBinding {

  @NonNull
  public final ExtendedFloatingActionButton newTabButton;

  public ComponentTabstrayFabBinding(@NonNull ExtendedFloatingActionButton rootView) {
    this.newTabButton = rootView;
  }

  /**
   * Casts without a check, so rootView must be an ExtendedFloatingActionButton or a
   * ClassCastException is thrown. No child lookup is needed.
   */
  @NonNull
  public static ComponentTabstrayFabBinding bind(@NonNull View rootView) {
    return new ComponentTabstrayFabBinding((ExtendedFloatingActionButton) rootView);
  }
}
