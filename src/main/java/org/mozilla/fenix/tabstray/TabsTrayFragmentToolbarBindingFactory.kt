/*
 * Supplies an empty view-bound feature wrapper for the toolbar binding.
 */
package org.mozilla.fenix.tabstray

import mozilla.components.support.base.feature.LifecycleAwareFeature
import mozilla.components.support.base.feature.ViewBoundFeatureWrapper

internal fun TabsTrayFragment.ToolbarBinding(): ViewBoundFeatureWrapper<LifecycleAwareFeature> =
    ViewBoundFeatureWrapper()
