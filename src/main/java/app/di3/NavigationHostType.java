package app.di3;

import app.nav.NavigationHost;

import org.kodein.type.TypeReference;

/**
 * Fixes NavigationHost as TypeReference's type argument. The int argument is ignored.
 */
public final class NavigationHostType extends TypeReference<NavigationHost> {
  public NavigationHostType() {}

  public NavigationHostType(int i) {}
}
