/*
 * Inflates the exceptions screen layout and wraps its root LinearLayout.
 */
package org.mozilla.fenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.quavivan.browser.R;

public final class FragmentExceptionsBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout exceptionsLayout;

    public FragmentExceptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout exceptionsLayout) {
        this.rootView = rootView;
        this.exceptionsLayout = exceptionsLayout;
    }

    @NonNull
    public static FragmentExceptionsBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false keeps the new view detached from viewGroup, so the caller must add it if
        // needed. viewGroup may be null, since it only supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.fragment_exceptions, viewGroup, false);
        if (inflate != null) {
            // The root and exceptionsLayout are the same view, so both fields refer to one
            // LinearLayout. A root of another type would throw ClassCastException here.
            LinearLayout linearLayout = (LinearLayout) inflate;
            return new FragmentExceptionsBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }
}
