package app.di3;

import app.nav.NavigationHost;

import org.kodein.type.r_2;

/**
 * Fixes NavigationHost as r_2's type argument. The int argument is ignored.
 */
public final class NavigationHostType extends r_2<NavigationHost> {
  public NavigationHostType() {}

  public NavigationHostType(int i) {}
}
