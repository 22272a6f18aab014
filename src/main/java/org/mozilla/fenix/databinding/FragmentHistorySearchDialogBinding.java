/*
 * Holds the views of the history search dialog: a BrowserToolbar, an AwesomeBarWrapper, a pill
 * wrapper, the search wrapper, and the parts of a suggestions hint. The constructor stores each
 * argument as given.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import mozilla.components.browser.toolbar.BrowserToolbar;

import org.mozilla.fenix.library.history.awesomebar.AwesomeBarWrapper;

public final class FragmentHistorySearchDialogBinding {
    @NonNull
    public final AwesomeBarWrapper awesomeBar;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View pillWrapper;
    @NonNull
    public final Barrier searchHintBottomBarrier;
    /**
     * A ViewStub inflates its layout only when asked to, and then replaces itself in the
     * hierarchy. This reference therefore points at the stub, not at the inflated hint.
     */
    @NonNull
    public final ViewStub searchSuggestionsHint;
    @NonNull
    public final View searchSuggestionsHintDivider;
    @NonNull
    public final ConstraintLayout searchWrapper;
    @NonNull
    public final BrowserToolbar toolbar;

    public FragmentHistorySearchDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AwesomeBarWrapper awesomeBar, @NonNull View pillWrapper, @NonNull Barrier searchHintBottomBarrier, @NonNull ViewStub searchSuggestionsHint, @NonNull View searchSuggestionsHintDivider, @NonNull ConstraintLayout searchWrapper, @NonNull BrowserToolbar toolbar) {
        this.rootView = rootView;
        this.awesomeBar = awesomeBar;
        this.pillWrapper = pillWrapper;
        this.searchHintBottomBarrier = searchHintBottomBarrier;
        this.searchSuggestionsHint = searchSuggestionsHint;
        this.searchSuggestionsHintDivider = searchSuggestionsHintDivider;
        this.searchWrapper = searchWrapper;
        this.toolbar = toolbar;
    }

}
