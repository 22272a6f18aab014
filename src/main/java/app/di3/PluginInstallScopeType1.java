package app.di3;

import app.jobs.PluginInstallScope;

import org.kodein.type.r_2;

/**
 * Fixes PluginInstallScope as r_2's type argument. The int argument is ignored.
 */
public final class PluginInstallScopeType1 extends r_2<PluginInstallScope> {
  public PluginInstallScopeType1() {}

  public PluginInstallScopeType1(int i) {}
}
