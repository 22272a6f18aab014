/*
 * Binds the recently-closed-tabs navigation row. bind requires an icon, a description and a header
 * under a ConstraintLayout root, but keeps only the root and the description. Lookups stop at the
 * first missing view, whose resource name goes into the thrown exception.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavivan.browser.R;

public final class RecentlyClosedNavItemBinding {
    @NonNull
    public final ConstraintLayout recentlyClosedNav;

    @NonNull
    public final TextView recentlyClosedTabsDescription;

    public RecentlyClosedNavItemBinding(@NonNull ConstraintLayout recentlyClosedNav,
            @NonNull TextView recentlyClosedTabsDescription) {
        this.recentlyClosedNav = recentlyClosedNav;
        this.recentlyClosedTabsDescription = recentlyClosedTabsDescription;
    }

    @NonNull
    public static RecentlyClosedNavItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.icon;
        // The icon is checked only for presence; its reference is not kept.
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            // The cast runs once the icon is found, so a root that is not a ConstraintLayout
            // throws ClassCastException before the description lookup.
            ConstraintLayout recentlyClosedNav = (ConstraintLayout) rootView;
            id = R.id.recently_closed_tabs_description;
            TextView recentlyClosedTabsDescription = ViewBindings.findChildViewById(rootView, id);
            if (recentlyClosedTabsDescription != null) {
                id = R.id.recently_closed_tabs_header;
                // The header also counts as required, even though the binding does not keep it.
                TextView recentlyClosedTabsHeader = ViewBindings.findChildViewById(rootView, id);
                if (recentlyClosedTabsHeader != null) {
                    return new RecentlyClosedNavItemBinding(recentlyClosedNav, recentlyClosedTabsDescription);
                }
            }
        }
        // For example, a row without the header leaves id at R.id.recently_closed_tabs_header,
        // named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
