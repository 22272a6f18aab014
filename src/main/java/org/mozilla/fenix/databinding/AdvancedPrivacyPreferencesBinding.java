package org.mozilla.fenix.databinding;

import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import com.quavivan.browser.utils.YouSettingsSwitch;

/**
 * Advanced privacy screen inside a ScrollView root. It has three DNS mode radio buttons (first,
 * only, off) with their labels, a provider spinner with a custom-provider text box, and three
 * HTTPS mode radio buttons (always, private, never).
 */
public final class AdvancedPrivacyPreferencesBinding {

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatEditText dnsCustomProviderTextBox;

  @NonNull
  public final RadioButton dnsFirst;

  @NonNull
  public final AppCompatTextView dnsFirstLabel;

  @NonNull
  public final RadioButton dnsOff;

  @NonNull
  public final RadioButton dnsOnly;

  @NonNull
  public final AppCompatTextView dnsOnlyLabel;

  @NonNull
  public final TextView dnsProviderLabel;

  @NonNull
  public final AppCompatSpinner dnsProviderSelector;

  @NonNull
  public final RadioButton httpsAlways;

  @NonNull
  public final RadioButton httpsNever;

  @NonNull
  public final RadioButton httpsPrivate;

  /**
   * All fields are final and set once here, so a binding stays tied to the single view tree it was
   * built from. Make a new binding after every inflation.
   */
  public AdvancedPrivacyPreferencesBinding(@NonNull ScrollView rootView,
      @NonNull YouSettingsSwitch blockDangerousSitesSwitch,
      @NonNull AppCompatEditText dnsCustomProviderTextBox,
      @NonNull RadioButton dnsFirst,
      @NonNull AppCompatTextView dnsFirstLabel,
      @NonNull RadioButton dnsOff,
      @NonNull AppCompatTextView dnsOffLabel,
      @NonNull RadioButton dnsOnly,
      @NonNull AppCompatTextView dnsOnlyLabel,
      @NonNull TextView dnsProviderLabel,
      @NonNull AppCompatSpinner dnsProviderSelector,
      @NonNull RadioButton httpsAlways,
      @NonNull RadioButton httpsNever,
      @NonNull RadioButton httpsPrivate,
      @NonNull YouSettingsSwitch httpsOnlyModeSwitch,
      @NonNull YouSettingsSwitch ipProtection) {
    this.rootView = rootView;
    this.dnsCustomProviderTextBox = dnsCustomProviderTextBox;
    this.dnsFirst = dnsFirst;
    this.dnsFirstLabel = dnsFirstLabel;
    this.dnsOff = dnsOff;
    this.dnsOnly = dnsOnly;
    this.dnsOnlyLabel = dnsOnlyLabel;
    this.dnsProviderLabel = dnsProviderLabel;
    this.dnsProviderSelector = dnsProviderSelector;
    this.httpsAlways = httpsAlways;
    this.httpsNever = httpsNever;
    this.httpsPrivate = httpsPrivate;
  }
}
