/*
 * Holds the views of an add-on detail page inside a ScrollView root: text views for author,
 * details, home page label, last-updated date, user count and version, plus a RatingBar. All eight
 * references come in through the constructor and are stored unchanged in final fields.
 */
package org.mozilla.fenix.databinding;

import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FragmentAddOnDetailsBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView homePageLabel;

  @NonNull
  public final TextView lastUpdatedText;

  /**
   * This is the only bound view that is not a TextView.
   */
  @NonNull
  public final RatingBar ratingView;

  @NonNull
  public final TextView usersCount;

  @NonNull
  public final TextView versionText;

  public FragmentAddOnDetailsBinding(@NonNull ScrollView rootView, @NonNull TextView authorText,
      @NonNull TextView details, @NonNull TextView homePageLabel,
      @NonNull TextView lastUpdatedText, @NonNull RatingBar ratingView,
      @NonNull TextView usersCount, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.details = details;
    this.homePageLabel = homePageLabel;
    this.lastUpdatedText = lastUpdatedText;
    this.ratingView = ratingView;
    this.usersCount = usersCount;
    this.versionText = versionText;
  }

}
