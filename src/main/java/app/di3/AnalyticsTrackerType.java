package app.di3;

import app.analytics.AnalyticsTracker;

import org.kodein.type.r_2;

/**
 * Fixes AnalyticsTracker as r_2's type argument. The int argument is ignored.
 */
public final class AnalyticsTrackerType extends r_2<AnalyticsTracker> {
  public AnalyticsTrackerType() {}

  public AnalyticsTrackerType(int i) {}
}
