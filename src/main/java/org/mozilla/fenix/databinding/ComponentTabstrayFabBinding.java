package org.mozilla.fenix.databinding;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * The new-tab ExtendedFloatingActionButton is the layout's root view itself.
 */
public final class ComponentTabstrayFabBinding {

  @NonNull
  public final ExtendedFloatingActionButton newTabButton;

  public ComponentTabstrayFabBinding(@NonNull ExtendedFloatingActionButton rootView) {
    this.newTabButton = rootView;
  }
}
