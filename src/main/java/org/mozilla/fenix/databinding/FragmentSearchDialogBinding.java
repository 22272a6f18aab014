/*
 * Inflates and binds the search dialog layout, meeting the ViewBinding contract. Both inflate
 * overloads lead into bind. bind looks up the awesome bar, hint barrier, hint stub, hint divider
 * and toolbar under the root, in that order. It throws a NullPointerException naming the first id
 * it cannot find. The root view also serves as searchWrapper, so both fields refer to one
 * SearchDialogFragmentConstraintLayout.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.quavivan.browser.R;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;

import org.mozilla.fenix.perf.SearchDialogFragmentConstraintLayout;
import org.mozilla.fenix.search.awesomebar.AwesomeBarWrapper;

public final class FragmentSearchDialogBinding implements ViewBinding {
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

    public FragmentSearchDialogBinding(@NonNull SearchDialogFragmentConstraintLayout rootView, @NonNull AwesomeBarWrapper awesomeBar, @NonNull Barrier searchHintBottomBarrier, @NonNull ViewStub searchSuggestionsHint, @NonNull View searchSuggestionsHintDivider, @NonNull SearchDialogFragmentConstraintLayout searchWrapper, @NonNull ComposeView toolbar) {
        this.rootView = rootView;
        this.awesomeBar = awesomeBar;
        this.searchHintBottomBarrier = searchHintBottomBarrier;
        this.searchSuggestionsHint = searchSuggestionsHint;
        this.searchSuggestionsHintDivider = searchSuggestionsHintDivider;
        this.searchWrapper = searchWrapper;
        this.toolbar = toolbar;
    }

  /**
   * Meets ViewBinding.getRoot with the narrower layout type, so callers get the custom layout
   * without a cast.
   */
  @Override
  @NonNull
  public SearchDialogFragmentConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root comes back detached and without
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated detached and attached below by hand. This way bind runs on the
    // inflated root itself rather than on the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_search_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id, so
    // all failures share the one throw below.
    missingId: {
      id = R.id.awesomeBar;
      AwesomeBarWrapper awesomeBar = ViewBindings.findChildViewById(rootView, id);
      if (awesomeBar == null) {
        break missingId;
      }
      id = R.id.searchHintBottomBarrier;
      Barrier searchHintBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (searchHintBottomBarrier == null) {
        break missingId;
      }
      id = R.id.searchSuggestionsHint;
      ViewStub searchSuggestionsHint = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionsHint == null) {
        break missingId;
      }
      id = R.id.searchSuggestionsHintDivider;
      View searchSuggestionsHintDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionsHintDivider == null) {
        break missingId;
      }
      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast twice because it serves as both rootView and searchWrapper. A root of
      // another type throws ClassCastException.
      return new FragmentSearchDialogBinding((SearchDialogFragmentConstraintLayout) rootView, awesomeBar, searchHintBottomBarrier, searchSuggestionsHint, searchSuggestionsHintDivider, (SearchDialogFragmentConstraintLayout) rootView, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing toolbar, for
    // example, is reported by the toolbar id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
