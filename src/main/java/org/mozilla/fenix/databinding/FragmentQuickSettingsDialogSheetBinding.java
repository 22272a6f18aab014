/*
 * Holds the quick settings sheet's NestedScrollView root and the ComposeView inside it, which
 * hosts Compose content. Both are stored once by the constructor.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

public final class FragmentQuickSettingsDialogSheetBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final NestedScrollView rootView;

    public FragmentQuickSettingsDialogSheetBinding(@NonNull NestedScrollView rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

}
