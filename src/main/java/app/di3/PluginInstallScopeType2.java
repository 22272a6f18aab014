package app.di3;

import app.jobs.PluginInstallScope;

import org.kodein.type.r_2;

/**
 * Same type argument as PluginInstallScopeType1. The int argument is ignored.
 */
public final class PluginInstallScopeType2 extends r_2<PluginInstallScope> {
  public PluginInstallScopeType2() {}

  public PluginInstallScopeType2(int i) {}
}
