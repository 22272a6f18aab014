/*
 * Holds a progress bar and the saved logins list. The nested add-login binding passed first is not
 * kept, and the next two arguments fill the two fields in order.
 */
package org.mozilla.fenix.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ComponentSavedLoginsBinding {

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView savedLoginsList;

  public ComponentSavedLoginsBinding(@NonNull LayoutAddLoginBinding rootView,
      @NonNull ProgressBar addLoginButton, @NonNull RecyclerView progressBar) {
    this.progressBar = addLoginButton;
    this.savedLoginsList = progressBar;
  }
}
