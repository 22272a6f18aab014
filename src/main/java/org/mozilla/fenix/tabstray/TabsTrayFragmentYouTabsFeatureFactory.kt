/*
 * Supplies an empty view-bound feature wrapper for the tabs feature.
 */
package org.mozilla.fenix.tabstray

import mozilla.components.support.base.feature.LifecycleAwareFeature
import mozilla.components.support.base.feature.ViewBoundFeatureWrapper

internal fun TabsTrayFragment.YouTabsFeature(): ViewBoundFeatureWrapper<*> =
    ViewBoundFeatureWrapper<LifecycleAwareFeature>()
