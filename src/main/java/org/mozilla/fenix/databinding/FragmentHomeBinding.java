package org.mozilla.fenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the home screen. Its content is a ComposeView, and anchor is a plain View.
 */
public final class FragmentHomeBinding {
    @NonNull
    public final View anchor;
    @NonNull
    public final ComposeView content;

    public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor, @NonNull ComposeView content) {
        this.anchor = anchor;
        this.content = content;
    }

}
