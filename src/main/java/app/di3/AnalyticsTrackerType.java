package app.di3;

import analytics.AnalyticsTracker;

import org.kodein.type.TypeReference;

/**
 * Fixes AnalyticsTracker as TypeReference's type argument. The int argument is ignored.
 */
public final class AnalyticsTrackerType extends TypeReference<AnalyticsTracker> {
  public AnalyticsTrackerType() {}

  public AnalyticsTrackerType(int i) {}
}
