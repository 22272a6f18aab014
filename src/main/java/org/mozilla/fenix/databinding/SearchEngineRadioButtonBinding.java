/*
 * Binds a search engine choice row under a LinearLayout root. bind looks up the engine icon, the
 * engine name text, the overflow menu button and the radio button, in that order, and stores them
 * with the root. The first missing child stops the chain and is reported by its resource name.
 */
package org.mozilla.fenix.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.quavivan.browser.R;

public final class SearchEngineRadioButtonBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView engineIcon;

    @NonNull
    public final TextView engineText;

    @NonNull
    public final ImageButton overflowMenu;

    @NonNull
    public final RadioButton radioButton;

    public SearchEngineRadioButtonBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView engineIcon, @NonNull TextView engineText,
            @NonNull ImageButton overflowMenu, @NonNull RadioButton radioButton) {
        this.rootView = rootView;
        this.engineIcon = engineIcon;
        this.engineText = engineText;
        this.overflowMenu = overflowMenu;
        this.radioButton = radioButton;
    }

    /**
     * Takes a LinearLayout rather than any View, so the root type is checked by the compiler and
     * needs no cast.
     */
    @NonNull
    public static SearchEngineRadioButtonBinding bind(@NonNull LinearLayout rootView) {
        // Reassigned before each lookup, so on failure it still holds the id that was not found.
        int id;
        id = R.id.engine_icon;
        ImageView engineIcon = ViewBindings.findChildViewById(rootView, id);
        if (engineIcon != null) {
            id = R.id.engine_text;
            TextView engineText = ViewBindings.findChildViewById(rootView, id);
            if (engineText != null) {
                id = R.id.overflow_menu;
                ImageButton overflowMenu = ViewBindings.findChildViewById(rootView, id);
                if (overflowMenu != null) {
                    id = R.id.radio_button;
                    RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
                    if (radioButton != null) {
                        return new SearchEngineRadioButtonBinding(rootView, engineIcon, engineText, overflowMenu, radioButton);
                    }
                }
            }
        }
        // Reached only from a failed lookup. For example, a row without a radio button keeps id at
        // R.id.radio_button, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
