package app.di3;

import app.session2.SessionTracker;

import org.kodein.type.r_2;

/**
 * Fixes SessionTracker as r_2's type argument. The int argument is ignored.
 */
public final class SessionTrackerType extends r_2<SessionTracker> {
  public SessionTrackerType() {}

  public SessionTrackerType(int i) {}
}
