package app.di3;

import app.session.SessionStore;

import org.kodein.type.r_2;

/**
 * Fixes SessionStore as r_2's type argument. The int argument is ignored.
 */
public final class SessionStoreType extends r_2<SessionStore> {
  public SessionStoreType() {}

  public SessionStoreType(int i) {}
}
