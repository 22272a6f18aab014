package org.mozilla.fenix.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;

import org.mozilla.fenix.perf.SearchDialogFragmentConstraintLayout;
import org.mozilla.fenix.search.awesomebar.AwesomeBarWrapper;

/**
 * Views of the search dialog. Unlike the history search dialog, the toolbar here is a ComposeView
 * rather than a BrowserToolbar.
 */
public final class FragmentSearchDialogBinding {
    @NonNull
    public final AwesomeBarWrapper awesomeBar;
    @NonNull
    public final SearchDialogFragmentConstraintLayout rootView;
    @NonNull
    public final Barrier searchHintBottomBarrier;
    @NonNull
    public final ViewStub searchSuggestionsHint;
    @NonNull
    public final View searchSuggestionsHintDivider;
    @NonNull
    public final SearchDialogFragmentConstraintLayout searchWrapper;
    @NonNull
    public final ComposeView toolbar;

    /**
     * rootView and searchWrapper share the type SearchDialogFragmentConstraintLayout, so the
     * compiler cannot check their order. searchSuggestionsHint stays a reference to the stub even
     * after it is inflated.
     */
    public FragmentSearchDialogBinding(@NonNull SearchDialogFragmentConstraintLayout rootView, @NonNull AwesomeBarWrapper awesomeBar, @NonNull Barrier searchHintBottomBarrier, @NonNull ViewStub searchSuggestionsHint, @NonNull View searchSuggestionsHintDivider, @NonNull SearchDialogFragmentConstraintLayout searchWrapper, @NonNull ComposeView toolbar) {
        this.rootView = rootView;
        this.awesomeBar = awesomeBar;
        this.searchHintBottomBarrier = searchHintBottomBarrier;
        this.searchSuggestionsHint = searchSuggestionsHint;
        this.searchSuggestionsHintDivider = searchSuggestionsHintDivider;
        this.searchWrapper = searchWrapper;
        this.toolbar = toolbar;
    }

}
