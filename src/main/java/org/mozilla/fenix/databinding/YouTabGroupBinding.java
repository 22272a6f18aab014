/*
 * Exposes one Compose view as card, built either directly or through bind.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

public final class YouTabGroupBinding {
    @NonNull
    public final ComposeView card;

    public YouTabGroupBinding(@NonNull ComposeView rootView) {
        this.card = rootView;
    }

  @NonNull
  public static YouTabGroupBinding bind(@NonNull View rootView) {
    return new YouTabGroupBinding((ComposeView) rootView);
  }
}
