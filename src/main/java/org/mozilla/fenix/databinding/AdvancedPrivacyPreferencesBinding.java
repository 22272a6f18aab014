/*
 * Inflates and binds the advanced privacy preferences layout, giving typed access to its switches,
 * DNS mode radio buttons and labels, DNS provider controls and HTTPS mode buttons. Both inflate
 * overloads end in bind. bind looks up each required child by ID in a fixed order and builds the
 * binding only when all fifteen are found. The first ID that is not found stops the lookups and is
 * reported by resource name in a NullPointerException. getRoot hands back the ScrollView root that
 * bind cast and stored.
 */
package org.mozilla.fenix.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.quavivan.browser.R;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import com.quavivan.browser.utils.YouSettingsSwitch;

public final class AdvancedPrivacyPreferencesBinding implements ViewBinding {
  /**
   * Receives the constructor's ipProtection argument, which bind fills from the view with ID
   * webContentSwitch.
   */
  @NonNull
  public final YouSettingsSwitch webContentSwitch;

  /**
   * Receives the constructor's httpsOnlyModeSwitch argument, which bind fills from the view with
   * ID notificationsSwitch.
   */
  @NonNull
  public final YouSettingsSwitch notificationsSwitch;

  @NonNull
  public final AppCompatTextView dnsOffLabel;

  @NonNull
  public final YouSettingsSwitch blockDangerousSitesSwitch;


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
   * Stores each view as given, but parameter order differs from field order, so callers must pass
   * arguments in the parameter order shown, as bind does.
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
    this.webContentSwitch = ipProtection;
    this.notificationsSwitch = httpsOnlyModeSwitch;
    this.dnsOffLabel = dnsOffLabel;
    this.blockDangerousSitesSwitch = blockDangerousSitesSwitch;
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

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root in a
   * hierarchy itself.
   */
  @NonNull
  public static AdvancedPrivacyPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedPrivacyPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs; attaching is then done by hand. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.advanced_privacy_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ScrollView root because it is cast without a check, so any
   * other view type ends in a ClassCastException after the lookups succeed.
   */
  @NonNull
  public static AdvancedPrivacyPreferencesBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched so that, after a break, it still names the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error path. For example, if every view exists except dnsOff, lookups stop
    // right after dnsFirstLabel succeeds, id still holds the dnsOff ID, and the later views are
    // never searched.
    missingId: {
      id = R.id.blockDangerousSitesSwitch;
      YouSettingsSwitch blockDangerousSitesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (blockDangerousSitesSwitch == null) {
        break missingId;
      }
      id = R.id.dnsCustomProviderTextBox;
      AppCompatEditText dnsCustomProviderTextBox = ViewBindings.findChildViewById(rootView, id);
      if (dnsCustomProviderTextBox == null) {
        break missingId;
      }
      id = R.id.dnsFirst;
      RadioButton dnsFirst = ViewBindings.findChildViewById(rootView, id);
      if (dnsFirst == null) {
        break missingId;
      }
      id = R.id.dnsFirstLabel;
      AppCompatTextView dnsFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (dnsFirstLabel == null) {
        break missingId;
      }
      id = R.id.dnsOff;
      RadioButton dnsOff = ViewBindings.findChildViewById(rootView, id);
      if (dnsOff == null) {
        break missingId;
      }
      id = R.id.dnsOffLabel;
      AppCompatTextView dnsOffLabel = ViewBindings.findChildViewById(rootView, id);
      if (dnsOffLabel == null) {
        break missingId;
      }
      id = R.id.dnsOnly;
      RadioButton dnsOnly = ViewBindings.findChildViewById(rootView, id);
      if (dnsOnly == null) {
        break missingId;
      }
      id = R.id.dnsOnlyLabel;
      AppCompatTextView dnsOnlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (dnsOnlyLabel == null) {
        break missingId;
      }
      id = R.id.dnsProviderLabel;
      TextView dnsProviderLabel = ViewBindings.findChildViewById(rootView, id);
      if (dnsProviderLabel == null) {
        break missingId;
      }
      id = R.id.dnsProviderSelector;
      AppCompatSpinner dnsProviderSelector = ViewBindings.findChildViewById(rootView, id);
      if (dnsProviderSelector == null) {
        break missingId;
      }
      id = R.id.httpsAlways;
      RadioButton httpsAlways = ViewBindings.findChildViewById(rootView, id);
      if (httpsAlways == null) {
        break missingId;
      }
      id = R.id.httpsNever;
      RadioButton httpsNever = ViewBindings.findChildViewById(rootView, id);
      if (httpsNever == null) {
        break missingId;
      }
      id = R.id.httpsPrivate;
      RadioButton httpsPrivate = ViewBindings.findChildViewById(rootView, id);
      if (httpsPrivate == null) {
        break missingId;
      }
      // The view with ID notificationsSwitch is held in a local named httpsOnlyModeSwitch and
      // reaches the notificationsSwitch field through the constructor.
      id = R.id.notificationsSwitch;
      YouSettingsSwitch httpsOnlyModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (httpsOnlyModeSwitch == null) {
        break missingId;
      }
      // The view with ID webContentSwitch is held in a local named ipProtection and reaches the
      // webContentSwitch field through the constructor.
      id = R.id.webContentSwitch;
      YouSettingsSwitch ipProtection = ViewBindings.findChildViewById(rootView, id);
      if (ipProtection == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the arguments follow the constructor's
      // parameter order.
      return new AdvancedPrivacyPreferencesBinding((ScrollView) rootView, blockDangerousSitesSwitch, dnsCustomProviderTextBox, dnsFirst, dnsFirstLabel, dnsOff, dnsOffLabel, dnsOnly, dnsOnlyLabel, dnsProviderLabel, dnsProviderSelector, httpsAlways, httpsNever, httpsPrivate, httpsOnlyModeSwitch, ipProtection);
    }
    // Reached only through a break; the numeric ID is turned into its full resource name so the
    // exception message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the ScrollView stored by the constructor, meeting the ViewBinding contract.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
