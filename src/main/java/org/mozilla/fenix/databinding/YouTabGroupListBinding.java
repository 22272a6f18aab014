package org.mozilla.fenix.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of one tab-group row, keeping the ConstraintLayout root alongside its children.
 */
public final class YouTabGroupListBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView check;
    @NonNull
    public final MaterialCardView checkBox;
    @NonNull
    public final AppCompatImageView closeButton;
    /**
     * Each preview is a nested binding with its own favicon, favicon card and thumbnail.
     */
    @NonNull
    public final YouTabPreviewBinding leftPreview;
    @NonNull
    public final YouTabPreviewBinding midLeftPreview;
    @NonNull
    public final YouTabPreviewBinding midRightPreview;
    @NonNull
    public final YouTabPreviewBinding rightPreview;
    @NonNull
    public final MaterialCardView selectBox;
    @NonNull
    public final AppCompatTextView title;

    /**
     * Parameters are assigned to fields in the order given. The four previews share one type, as
     * do check/closeButton and checkBox/selectBox, so swapped arguments still compile but bind the
     * wrong slots.
     */
    public YouTabGroupListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView check, @NonNull MaterialCardView checkBox,
            @NonNull AppCompatImageView closeButton, @NonNull YouTabPreviewBinding leftPreview,
            @NonNull YouTabPreviewBinding midLeftPreview,
            @NonNull YouTabPreviewBinding midRightPreview,
            @NonNull YouTabPreviewBinding rightPreview, @NonNull MaterialCardView selectBox,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.check = check;
        this.checkBox = checkBox;
        this.closeButton = closeButton;
        this.leftPreview = leftPreview;
        this.midLeftPreview = midLeftPreview;
        this.midRightPreview = midRightPreview;
        this.rightPreview = rightPreview;
        this.selectBox = selectBox;
        this.title = title;
    }
}
