/*
 * Binds the search suggestions hint card. bind looks up an allow button, a dismiss text, an info
 * button, a learn-more link, a body text and a title under a NestedScrollView root, and keeps five
 * of them. The lookups nest in that order, and the first null result ends the chain with an
 * exception naming that view.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavivan.browser.R;

import org.mozilla.fenix.utils.LinkTextView;

public final class SearchSuggestionsHintBinding {

    @NonNull
    public final MaterialButton allow;

    @NonNull
    public final TextView dismiss;

    @NonNull
    public final LinkTextView learnMore;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    public SearchSuggestionsHintBinding(@NonNull MaterialButton allow, @NonNull TextView dismiss, @NonNull LinkTextView learnMore, @NonNull TextView text, @NonNull TextView title) {
        this.allow = allow;
        this.dismiss = dismiss;
        this.learnMore = learnMore;
        this.text = text;
        this.title = title;
    }

    @NonNull
    public static SearchSuggestionsHintBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; the error after the nested checks relies on it to
        // name the missing view.
        int id;
        id = R.id.allow;
        MaterialButton allow = ViewBindings.findChildViewById(rootView, id);
        if (allow != null) {
            id = R.id.dismiss;
            TextView dismiss = ViewBindings.findChildViewById(rootView, id);
            if (dismiss != null) {
                id = R.id.info_button;
                // The info button is required in the layout but not kept in the binding
                ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
                if (infoButton != null) {
                    id = R.id.learn_more;
                    // A view under this id that is not a LinkTextView throws ClassCastException on
                    // assignment rather than the missing-view error.
                    LinkTextView learnMore = ViewBindings.findChildViewById(rootView, id);
                    if (learnMore != null) {
                        // The cast checks the root before the last two lookups, so a wrong root
                        // type fails with ClassCastException even if text and title exist.
                        NestedScrollView root = (NestedScrollView) rootView;
                        id = R.id.text;
                        TextView text = ViewBindings.findChildViewById(rootView, id);
                        if (text != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                return new SearchSuggestionsHintBinding(allow, dismiss, learnMore, text, title);
                            }
                        }
                    }
                }
            }
        }
        // For example, if only the title is missing, every earlier check passes, id stays at
        // R.id.title, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
