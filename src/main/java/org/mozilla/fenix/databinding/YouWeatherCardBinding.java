package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the weather card's views. Each field is final and assigned once from the constructor
 * argument of the same name.
 */
public final class YouWeatherCardBinding implements ViewBinding {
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
   * Arguments are positional and many share a type, so swapping two AppCompatTextView or Button
   * arguments still compiles but binds the wrong view.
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

  /**
   * Satisfies ViewBinding and always returns the ConstraintLayout given at construction, which is
   * the card's root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
