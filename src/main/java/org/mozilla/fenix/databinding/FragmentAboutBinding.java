/*
 * Bundles the views of an about screen: a NestedScrollView root holding a RecyclerView list, a
 * text view, a wordmark image and a build-date text view. Values arrive only through the
 * constructor and are kept in final fields, so the set of views never changes after construction.
 */
package org.mozilla.fenix.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentAboutBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView aboutList;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final ImageView aboutWordmark;

  @NonNull
  public final TextView buildDate;

  public FragmentAboutBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView aboutList,
      @NonNull TextView aboutText, @NonNull ImageView aboutWordmark, @NonNull TextView buildDate) {
    this.rootView = rootView;
    this.aboutList = aboutList;
    this.aboutText = aboutText;
    this.aboutWordmark = aboutWordmark;
    this.buildDate = buildDate;
  }

}
