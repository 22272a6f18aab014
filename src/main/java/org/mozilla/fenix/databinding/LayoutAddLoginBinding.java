/*
 * Type for an add-login layout; its constructor accepts the ConstraintLayout root but stores
 * nothing.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutAddLoginBinding {

    public LayoutAddLoginBinding(@NonNull ConstraintLayout rootView) {
    }
}
