/*
 * Finds and holds the views of the edit bookmark screen. The static bind searches the given root's
 * children by id in a fixed order and stops at the first one that is absent. On success it wraps
 * the six views kept as fields. The folder and name labels are looked up and required but not
 * stored. If any id is absent, bind throws a NullPointerException naming that id's resource, so
 * the caller learns which view was missing.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.quavivan.browser.R;

import org.mozilla.fenix.utils.ClearableEditText;

public final class FragmentEditBookmarkBinding {
    @NonNull
    public final ClearableEditText bookmarkNameEdit;
    @NonNull
    public final TextView bookmarkParentFolderSelector;
    @NonNull
    public final ClearableEditText bookmarkUrlEdit;
    @NonNull
    public final TextView bookmarkUrlLabel;
    @NonNull
    public final TextInputLayout inputLayoutBookmarkUrl;
    @NonNull
    public final ProgressBar progressBarBookmark;

    public FragmentEditBookmarkBinding(@NonNull ClearableEditText bookmarkNameEdit, @NonNull TextView bookmarkParentFolderSelector, @NonNull ClearableEditText bookmarkUrlEdit, @NonNull TextView bookmarkUrlLabel, @NonNull TextInputLayout inputLayoutBookmarkUrl, @NonNull ProgressBar progressBarBookmark) {
        this.bookmarkNameEdit = bookmarkNameEdit;
        this.bookmarkParentFolderSelector = bookmarkParentFolderSelector;
        this.bookmarkUrlEdit = bookmarkUrlEdit;
        this.bookmarkUrlLabel = bookmarkUrlLabel;
        this.inputLayoutBookmarkUrl = inputLayoutBookmarkUrl;
        this.progressBarBookmark = progressBarBookmark;
    }

    @NonNull
    public static FragmentEditBookmarkBinding bind(@NonNull View view) {
        // i always holds the id currently being checked, so the final message names the first view
        // that could not be found. For example, if the name label is absent, i is
        // bookmark_name_label when control falls out of the nested ifs.
        int i = R.id.bookmark_folder_label;
        TextView folderLabel = (TextView) ViewBindings.findChildViewById(R.id.bookmark_folder_label, view);
        if (folderLabel != null) {
            i = R.id.bookmarkNameEdit;
            ClearableEditText bookmarkNameEdit = (ClearableEditText) ViewBindings.findChildViewById(R.id.bookmarkNameEdit, view);
            if (bookmarkNameEdit != null) {
                i = R.id.bookmark_name_label;
                TextView nameLabel = (TextView) ViewBindings.findChildViewById(R.id.bookmark_name_label, view);
                if (nameLabel != null) {
                    i = R.id.bookmarkParentFolderSelector;
                    TextView bookmarkParentFolderSelector = (TextView) ViewBindings.findChildViewById(R.id.bookmarkParentFolderSelector, view);
                    if (bookmarkParentFolderSelector != null) {
                        i = R.id.bookmarkUrlEdit;
                        ClearableEditText bookmarkUrlEdit = (ClearableEditText) ViewBindings.findChildViewById(R.id.bookmarkUrlEdit, view);
                        if (bookmarkUrlEdit != null) {
                            i = R.id.bookmarkUrlLabel;
                            TextView bookmarkUrlLabel = (TextView) ViewBindings.findChildViewById(R.id.bookmarkUrlLabel, view);
                            if (bookmarkUrlLabel != null) {
                                i = R.id.inputLayoutBookmarkUrl;
                                TextInputLayout inputLayoutBookmarkUrl = (TextInputLayout) ViewBindings.findChildViewById(R.id.inputLayoutBookmarkUrl, view);
                                if (inputLayoutBookmarkUrl != null) {
                                    i = R.id.progress_bar_bookmark;
                                    ProgressBar progressBarBookmark = (ProgressBar) ViewBindings.findChildViewById(R.id.progress_bar_bookmark, view);
                                    if (progressBarBookmark != null) {
                                        // The root view must be a LinearLayout.
                                        LinearLayout linearLayout = (LinearLayout) view;
                                        // Only the six stored child views go to the constructor;
                                        // the root view itself is not kept.
                                        return new FragmentEditBookmarkBinding(bookmarkNameEdit, bookmarkParentFolderSelector, bookmarkUrlEdit, bookmarkUrlLabel, inputLayoutBookmarkUrl, progressBarBookmark);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null, since each failed if drops through to here.
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
