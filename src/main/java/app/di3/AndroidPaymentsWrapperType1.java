package app.di3;

import app.billing.AndroidPaymentsWrapper;

import org.kodein.type.TypeReference;

/**
 * Fixes AndroidPaymentsWrapper as TypeReference's type argument. The int argument is ignored.
 */
public final class AndroidPaymentsWrapperType1 extends TypeReference<AndroidPaymentsWrapper> {
  public AndroidPaymentsWrapperType1() {}

  public AndroidPaymentsWrapperType1(int i) {}
}
