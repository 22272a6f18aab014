package app.di3;

import app.auth2.DescopeFlowWrapper;

import org.kodein.type.TypeReference;

/**
 * Fixes DescopeFlowWrapper as TypeReference's type argument. The int argument is ignored.
 */
public final class DescopeFlowWrapperType1 extends TypeReference<DescopeFlowWrapper> {
  public DescopeFlowWrapperType1() {}

  public DescopeFlowWrapperType1(int i) {}
}
