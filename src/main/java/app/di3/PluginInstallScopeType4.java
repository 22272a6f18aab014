package app.di3;

import app.jobs.PluginInstallScope;

import org.kodein.type.r_2;

/**
 * Same type argument as PluginInstallScopeType1. The int argument is ignored.
 */
public final class PluginInstallScopeType4 extends r_2<PluginInstallScope> {
  public PluginInstallScopeType4() {}

  public PluginInstallScopeType4(int i) {}
}
