package app.di3;

import app.auth2.DescopeFlowWrapper;

import org.kodein.type.r_2;

/**
 * Fixes DescopeFlowWrapper as r_2's type argument. The int argument is ignored.
 */
public final class DescopeFlowWrapperType1 extends r_2<DescopeFlowWrapper> {
  public DescopeFlowWrapperType1() {}

  public DescopeFlowWrapperType1(int i) {}
}
