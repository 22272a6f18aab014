package app.di3;

import app.jobs.PluginInstallScope;

import org.kodein.type.r_2;

/**
 * Same type argument as PluginInstallScopeType1. The int argument is ignored.
 */
public final class PluginInstallScopeType3 extends r_2<PluginInstallScope> {
  public PluginInstallScopeType3() {}

  public PluginInstallScopeType3(int i) {}
}
