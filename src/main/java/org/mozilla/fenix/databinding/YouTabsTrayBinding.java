package org.mozilla.fenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds fifteen non-null tray views. No root view field is kept.
 */
public final class YouTabsTrayBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final View backButtonTouchBox;
    @NonNull
    public final CardView handle;
    @NonNull
    public final ConstraintLayout infoBanner;
    @NonNull
    public final TabLayout pageIndicator;
    @NonNull
    public final View pageIndicatorBackground;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ComposeView searchBar;
    @NonNull
    public final AppCompatImageView searchButton;
    @NonNull
    public final View searchButtonTouchBox;
    @NonNull
    public final ComposeView threeDotMenu;
    @NonNull
    public final View threeDotMenuTouchBox;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final View toolbar;
    @NonNull
    public final ConstraintLayout youTabTray;

    /**
     * Each parameter goes straight into the field of the same name. Five parameters are plain View
     * (backButtonTouchBox, pageIndicatorBackground, searchButtonTouchBox, threeDotMenuTouchBox,
     * toolbar), so swapping any of them compiles silently. The same holds for both ComposeViews,
     * both AppCompatImageViews and both ConstraintLayouts.
     */
    public YouTabsTrayBinding(@NonNull AppCompatImageView backButton,
            @NonNull View backButtonTouchBox, @NonNull CardView handle,
            @NonNull ConstraintLayout infoBanner, @NonNull TabLayout pageIndicator,
            @NonNull View pageIndicatorBackground, @NonNull ViewPager2 pager,
            @NonNull ComposeView searchBar, @NonNull AppCompatImageView searchButton,
            @NonNull View searchButtonTouchBox, @NonNull ComposeView threeDotMenu,
            @NonNull View threeDotMenuTouchBox, @NonNull AppCompatTextView title,
            @NonNull View toolbar, @NonNull ConstraintLayout youTabTray) {
        this.backButton = backButton;
        this.backButtonTouchBox = backButtonTouchBox;
        this.handle = handle;
        this.infoBanner = infoBanner;
        this.pageIndicator = pageIndicator;
        this.pageIndicatorBackground = pageIndicatorBackground;
        this.pager = pager;
        this.searchBar = searchBar;
        this.searchButton = searchButton;
        this.searchButtonTouchBox = searchButtonTouchBox;
        this.threeDotMenu = threeDotMenu;
        this.threeDotMenuTouchBox = threeDotMenuTouchBox;
        this.title = title;
        this.toolbar = toolbar;
        this.youTabTray = youTabTray;
    }
}
