/*
 * Binds a library site row. bind looks up six child views by id in a fixed order: checkmark,
 * favicon, icon switcher, overflow menu, title and url. It returns five of them as typed fields.
 * The first lookup that returns null ends the chain, and its id is turned into a resource name for
 * the exception.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavivan.browser.R;

public final class LibrarySiteItemBinding {
    @NonNull
    public final ImageView favicon;

    @NonNull
    public final ImageSwitcher icon;

    @NonNull
    public final ImageButton overflowMenu;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView url;

    public LibrarySiteItemBinding(@NonNull ImageView favicon,
            @NonNull ImageSwitcher icon, @NonNull ImageButton overflowMenu,
            @NonNull TextView title, @NonNull TextView url) {
        this.favicon = favicon;
        this.icon = icon;
        this.overflowMenu = overflowMenu;
        this.title = title;
        this.url = url;
    }

    @NonNull
    public static LibrarySiteItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a nested check fails it holds the id of the
        // missing view.
        int id;
        id = R.id.checkmark;
        // The checkmark is required in the layout but not kept in the binding
        ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
        if (checkmark != null) {
            id = R.id.favicon;
            ImageView favicon = ViewBindings.findChildViewById(rootView, id);
            if (favicon != null) {
                // findChildViewById is typed by the assignment, so a view under this id that is
                // not an ImageSwitcher throws ClassCastException rather than the missing-view
                // error.
                id = R.id.icon;
                ImageSwitcher icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.overflow_menu;
                    ImageButton overflowMenu = ViewBindings.findChildViewById(rootView, id);
                    if (overflowMenu != null) {
                        id = R.id.title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            id = R.id.url;
                            TextView url = ViewBindings.findChildViewById(rootView, id);
                            if (url != null) {
                                // Reached only when all six lookups succeed. The cast makes a root
                                // that is not a ConstraintLayout throw ClassCastException before
                                // the binding is built.
                                ConstraintLayout root = (ConstraintLayout) rootView;
                                return new LibrarySiteItemBinding(favicon, icon, overflowMenu, title, url);
                            }
                        }
                    }
                }
            }
        }
        // Runs after any failed lookup. For example, a row without a url text leaves id at
        // R.id.url, and getResourceName turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
