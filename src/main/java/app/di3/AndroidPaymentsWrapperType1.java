package app.di3;

import app.billing.AndroidPaymentsWrapper;

import org.kodein.type.r_2;

/**
 * Fixes AndroidPaymentsWrapper as r_2's type argument. The int argument is ignored.
 */
public final class AndroidPaymentsWrapperType1 extends r_2<AndroidPaymentsWrapper> {
  public AndroidPaymentsWrapperType1() {}

  public AndroidPaymentsWrapperType1(int i) {}
}
