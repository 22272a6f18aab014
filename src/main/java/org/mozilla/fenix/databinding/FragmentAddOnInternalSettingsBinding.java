/*
 * Binds a layout whose one required child is an EngineView. bind looks that child up by id under
 * the given root and returns a binding that holds it. If the lookup fails, bind turns the id into
 * its resource name and throws a NullPointerException naming it. The root must be a
 * CoordinatorLayout, because bind casts it.
 */
package org.mozilla.fenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.quavivan.browser.R;

import mozilla.components.concept.engine.EngineView;

public final class FragmentAddOnInternalSettingsBinding {
  @NonNull
  public final EngineView addonSettingsEngineView;

  public FragmentAddOnInternalSettingsBinding(@NonNull EngineView addonSettingsEngineView) {
    this.addonSettingsEngineView = addonSettingsEngineView;
  }

  @NonNull
  public static FragmentAddOnInternalSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path below, with id
    // still set to the view that was missing.
    missingId: {
      id = R.id.addonSettingsEngineView;
      EngineView addonSettingsEngineView = ViewBindings.findChildViewById(rootView, id);
      if (addonSettingsEngineView == null) {
        break missingId;
      }

      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      return new FragmentAddOnInternalSettingsBinding(addonSettingsEngineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
