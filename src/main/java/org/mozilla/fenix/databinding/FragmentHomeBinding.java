/*
 * Binds the home screen. bind looks up an anchor view and a ComposeView under the given root and
 * returns a holder of both. If either is missing, it throws naming the first missing id.
 */
package org.mozilla.fenix.databinding;

import androidx.viewbinding.ViewBindings;
import com.quavivan.browser.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentHomeBinding {
    @NonNull
    public final View anchor;
    @NonNull
    public final ComposeView content;

    public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor, @NonNull ComposeView content) {
        this.anchor = anchor;
        this.content = content;
    }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to one shared error path, with id left
    // at the id that failed.
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }
      id = R.id.content;
      ComposeView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when both children exist.
      return new FragmentHomeBinding((ConstraintLayout) rootView, anchor, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
