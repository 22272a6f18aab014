package app.di3;

import app.session2.SessionTracker;

import org.kodein.type.TypeReference;

/**
 * Fixes SessionTracker as TypeReference's type argument. The int argument is ignored.
 */
public final class SessionTrackerType extends TypeReference<SessionTracker> {
  public SessionTrackerType() {}

  public SessionTrackerType(int i) {}
}
