/*
 * Binds a tab preview card under a MaskedCardView root: a favicon image inside its own card, plus
 * a TopCropImageView thumbnail. The list row and group row bindings call bind on each preview
 * child, so this lookup runs once per preview slot.
 */
package org.mozilla.fenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quavivan.browser.R;
import com.quavivan.browser.utils.MaskedCardView;
import com.quavivan.browser.utils.view.TopCropImageView;

public final class YouTabPreviewBinding {
    @NonNull
    public final MaskedCardView rootView;
    @NonNull
    public final AppCompatImageView favicon;
    @NonNull
    public final MaterialCardView faviconCard;
    @NonNull
    public final TopCropImageView thumbnail;

    public YouTabPreviewBinding(@NonNull MaskedCardView rootView,
            @NonNull AppCompatImageView favicon, @NonNull MaterialCardView faviconCard,
            @NonNull TopCropImageView thumbnail) {
        this.rootView = rootView;
        this.favicon = favicon;
        this.faviconCard = faviconCard;
        this.thumbnail = thumbnail;
    }

    @NonNull
    public static YouTabPreviewBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the exception after the block names the view that was
        // not found, checked in the order favicon, faviconCard, thumbnail.
        int id;
        missingId: {
            id = R.id.favicon;
            AppCompatImageView favicon = ViewBindings.findChildViewById(rootView, id);
            if (favicon == null) {
                break missingId;
            }

            id = R.id.faviconCard;
            MaterialCardView faviconCard = ViewBindings.findChildViewById(rootView, id);
            if (faviconCard == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            TopCropImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // Only the children are searched; the root is cast to MaskedCardView, so a preview
            // slot holding a view of another type throws ClassCastException here.
            return new YouTabPreviewBinding((MaskedCardView) rootView, favicon, faviconCard,
                    thumbnail);
        }
        // Reaching this point means a break fired, and getResourceName turns the stored id into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
