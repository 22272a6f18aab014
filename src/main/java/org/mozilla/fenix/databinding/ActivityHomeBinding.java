/*
 * Groups the home activity's root layout, a toolbar ViewStub and a root container, each stored
 * unchanged from the constructor's arguments. Nothing here inflates or looks up views, so callers
 * must supply all three already resolved.
 */
package org.mozilla.fenix.databinding;

import android.view.ViewStub;

import androidx.annotation.NonNull;

import org.mozilla.fenix.perf.HomeActivityRootLinearLayout;

public final class ActivityHomeBinding {

  @NonNull
  public final HomeActivityRootLinearLayout rootView;

  @NonNull
  public final ViewStub navigationToolbarStub;

  @NonNull
  public final HomeActivityRootLinearLayout rootContainer;

  public ActivityHomeBinding(@NonNull HomeActivityRootLinearLayout rootView,
      @NonNull ViewStub navigationToolbarStub,
      @NonNull HomeActivityRootLinearLayout rootContainer) {
    this.rootView = rootView;
    this.navigationToolbarStub = navigationToolbarStub;
    this.rootContainer = rootContainer;
  }
}
