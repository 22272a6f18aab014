/*
 * Supplies an empty view-bound wrapper, typed as LifecycleAwareFeature, for the floating action
 * button.
 */
package org.mozilla.fenix.tabstray

import mozilla.components.support.base.feature.LifecycleAwareFeature
import mozilla.components.support.base.feature.ViewBoundFeatureWrapper

internal fun TabsTrayFragment.YouFloatingActionButtonBinding(): ViewBoundFeatureWrapper<*> =
    ViewBoundFeatureWrapper<LifecycleAwareFeature>()
