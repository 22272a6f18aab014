/*
 * Binds a history list row. bind looks up the header text, the site item view and an included
 * recently-closed navigation block by id, in that order. It binds that block through
 * RecentlyClosedNavItemBinding and returns all three as typed fields. The first missing view stops
 * the lookups and is reported by its resource name.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.quavivan.browser.R;

import org.mozilla.fenix.library.LibrarySiteItemView;

public final class HistoryListItemBinding {

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final LibrarySiteItemView historyLayout;

    /**
     * Nested binding for the included navigation row, so that row's own children are reached
     * through it rather than by id here.
     */
    @NonNull
    public final RecentlyClosedNavItemBinding recentlyClosedNavEmpty;

    public HistoryListItemBinding(@NonNull TextView headerTitle, @NonNull LibrarySiteItemView historyLayout, @NonNull RecentlyClosedNavItemBinding recentlyClosedNavEmpty) {
        this.headerTitle = headerTitle;
        this.historyLayout = historyLayout;
        this.recentlyClosedNavEmpty = recentlyClosedNavEmpty;
    }

    @NonNull
    public static HistoryListItemBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a failed lookup it names the view that was
        // missing.
        int id;
        id = R.id.header_title;
        TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
        if (headerTitle != null) {
            id = R.id.history_layout;
            LibrarySiteItemView historyLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyLayout != null) {
                id = R.id.recently_closed_nav_empty;
                View recentlyClosedNavEmpty = ViewBindings.findChildViewById(rootView, id);
                if (recentlyClosedNavEmpty != null) {
                    // Delegates to the nested binding, which can itself throw if the included
                    // layout lacks its own required children.
                    RecentlyClosedNavItemBinding binding = RecentlyClosedNavItemBinding.bind(recentlyClosedNavEmpty);
                    LinearLayout root = (LinearLayout) rootView;
                    return new HistoryListItemBinding(headerTitle, historyLayout, binding);
                }
            }
        }
        // Reached only when a lookup returned null. For example, if history_layout is absent, id
        // still holds R.id.history_layout, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
