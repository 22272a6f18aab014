/*
 * Binds an already inflated weather card, a ConstraintLayout holding nine text views, two image
 * views, two buttons and two plain views. This class has no inflate method, so callers inflate the
 * layout elsewhere and hand its root to bind. bind looks up fifteen child IDs in a fixed order and
 * passes the results to the constructor by position, or throws naming the first ID that is absent.
 * All fields are final and set only in the constructor.
 */
package org.mozilla.fenix.databinding;

import androidx.viewbinding.ViewBindings;
import com.quavivan.browser.R;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class YouWeatherCardBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView source;

  /**
   * Typed as a plain View, so the lookup succeeds whatever widget the layout puts under the
   * selectionDivider ID.
   */
  @NonNull
  public final View selectionDivider;

  @NonNull
  public final AppCompatTextView permissionRequestText;

  /**
   * Plain View, found under the permissionRequestIconBackground ID; any widget type there is
   * accepted.
   */
  @NonNull
  public final View permissionRequestIconBackground;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView administrativeArea;

  @NonNull
  public final AppCompatTextView city;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final Button permissionRequestButton;

  @NonNull
  public final AppCompatImageView permissionRequestIcon;

  @NonNull
  public final Button selectionButton;

  @NonNull
  public final AppCompatTextView selectionNote;

  @NonNull
  public final AppCompatTextView selectionText;

  @NonNull
  public final AppCompatTextView temperature;

  @NonNull
  public final AppCompatTextView temperatureUnit;

  @NonNull
  public final AppCompatImageView weatherIcon;

  /**
   * Several parameter names differ from the fields they fill: header becomes source, subtitle
   * becomes permissionRequestText, divider becomes permissionRequestIconBackground, and
   * dividerBottom becomes selectionDivider.
   */
  public YouWeatherCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView administrativeArea, @NonNull AppCompatTextView city,
      @NonNull AppCompatTextView description, @NonNull Button permissionRequestButton,
      @NonNull AppCompatImageView permissionRequestIcon, @NonNull View divider,
      @NonNull AppCompatTextView subtitle, @NonNull Button selectionButton,
      @NonNull View dividerBottom, @NonNull AppCompatTextView selectionNote,
      @NonNull AppCompatTextView selectionText, @NonNull AppCompatTextView header,
      @NonNull AppCompatTextView temperature, @NonNull AppCompatTextView temperatureUnit,
      @NonNull AppCompatImageView weatherIcon) {
    this.source = header;
    this.selectionDivider = dividerBottom;
    this.permissionRequestText = subtitle;
    this.permissionRequestIconBackground = divider;
    this.rootView = rootView;
    this.administrativeArea = administrativeArea;
    this.city = city;
    this.description = description;
    this.permissionRequestButton = permissionRequestButton;
    this.permissionRequestIcon = permissionRequestIcon;
    this.selectionButton = selectionButton;
    this.selectionNote = selectionNote;
    this.selectionText = selectionText;
    this.temperature = temperature;
    this.temperatureUnit = temperatureUnit;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YouWeatherCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup and kept when the labeled block is left early, so the error
    // path knows which view was missing.
    int id;
    missingId: {
      id = R.id.administrativeArea;
      AppCompatTextView administrativeArea = ViewBindings.findChildViewById(rootView, id);
      if (administrativeArea == null) {
        break missingId;
      }
      id = R.id.city;
      AppCompatTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.permissionRequestButton;
      Button permissionRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionRequestButton == null) {
        break missingId;
      }
      id = R.id.permissionRequestIcon;
      AppCompatImageView permissionRequestIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionRequestIcon == null) {
        break missingId;
      }
      id = R.id.permissionRequestIconBackground;
      // The view found under permissionRequestIconBackground is held in the local divider and ends
      // up in the permissionRequestIconBackground field.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.permissionRequestText;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.selectionButton;
      Button selectionButton = ViewBindings.findChildViewById(rootView, id);
      if (selectionButton == null) {
        break missingId;
      }
      id = R.id.selectionDivider;
      // The view found under selectionDivider is held in dividerBottom and ends up in the
      // selectionDivider field.
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }
      id = R.id.selectionNote;
      AppCompatTextView selectionNote = ViewBindings.findChildViewById(rootView, id);
      if (selectionNote == null) {
        break missingId;
      }
      id = R.id.selectionText;
      AppCompatTextView selectionText = ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }
      id = R.id.source;
      // The view found under the source ID is held in header and ends up in the source field.
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.temperature;
      AppCompatTextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }
      id = R.id.temperatureUnit;
      AppCompatTextView temperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnit == null) {
        break missingId;
      }
      id = R.id.weatherIcon;
      AppCompatImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, because several share a type and
      // would swap silently. The cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new YouWeatherCardBinding((ConstraintLayout) rootView, administrativeArea, city, description, permissionRequestButton, permissionRequestIcon, divider, subtitle, selectionButton, dividerBottom, selectionNote, selectionText, header, temperature, temperatureUnit, weatherIcon);
    }
    // getResourceName returns the full name in package:type/entry form. If weatherIcon were the
    // only missing view, the message would name that entry under the id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
