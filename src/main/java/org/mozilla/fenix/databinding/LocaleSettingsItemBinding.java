/*
 * Binds a locale list row by finding the selected-state icon and the subtitle and title texts
 * under the root, in that order, and wrapping them in one object. A missing view stops the search
 * and is named in a NullPointerException.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavivan.browser.R;

public final class LocaleSettingsItemBinding {
    @NonNull
    public final ImageView localeSelectedIcon;

    @NonNull
    public final TextView localeSubtitleText;

    @NonNull
    public final TextView localeTitleText;

    /**
     * Takes the three views as already found; bind is the path that checks they exist.
     */
    public LocaleSettingsItemBinding(@NonNull ImageView localeSelectedIcon,
            @NonNull TextView localeSubtitleText, @NonNull TextView localeTitleText) {
        this.localeSelectedIcon = localeSelectedIcon;
        this.localeSubtitleText = localeSubtitleText;
        this.localeTitleText = localeTitleText;
    }

    @NonNull
    public static LocaleSettingsItemBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the error after the nested checks names the view
        // that was not found.
        int id;
        id = R.id.locale_selected_icon;
        ImageView localeSelectedIcon = ViewBindings.findChildViewById(rootView, id);
        if (localeSelectedIcon != null) {
            id = R.id.locale_subtitle_text;
            TextView localeSubtitleText = ViewBindings.findChildViewById(rootView, id);
            if (localeSubtitleText != null) {
                // Title is looked up last, so a row missing both subtitle and title reports the
                // subtitle.
                id = R.id.locale_title_text;
                TextView localeTitleText = ViewBindings.findChildViewById(rootView, id);
                if (localeTitleText != null) {
                    // The cast checks that the root is a ConstraintLayout; any other root type
                    // throws ClassCastException before the binding is built.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    return new LocaleSettingsItemBinding(localeSelectedIcon, localeSubtitleText, localeTitleText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
