/*
 * Binds a city picker row. bind finds the checkmark image and the current-location and location
 * texts under a ConstraintLayout root and wraps them, with the root, in one object. A labeled
 * block holds the lookups so that any missing view jumps straight to a single shared error path.
 */
package org.mozilla.fenix.databinding;

import androidx.viewbinding.ViewBindings;
import com.quavivan.browser.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemCityPickerBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView checkmark;

    @NonNull
    public final AppCompatTextView currentLocation;

    @NonNull
    public final AppCompatTextView location;

    public ItemCityPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView checkmark, @NonNull AppCompatTextView currentLocation,
            @NonNull AppCompatTextView location) {
        this.rootView = rootView;
        this.checkmark = checkmark;
        this.currentLocation = currentLocation;
        this.location = location;
    }

  @NonNull
  public static ItemCityPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found. Only a full set of views reaches the return inside it.
    missingId: {
      id = R.id.checkmark;
      AppCompatImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }
      id = R.id.currentLocation;
      AppCompatTextView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }
      id = R.id.location;
      AppCompatTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ItemCityPickerBinding((ConstraintLayout) rootView, checkmark, currentLocation, location);
    }
    // For example, a row without the location text leaves id at R.id.location, and that resource
    // name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
