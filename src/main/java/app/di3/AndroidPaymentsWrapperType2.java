/*
 * Kodein TypeReference token that fixes AndroidPaymentsWrapper as its type argument; the int
 * constructor argument is ignored.
 */
package app.di3;

import app.billing.AndroidPaymentsWrapper;

import org.kodein.type.TypeReference;

public final class AndroidPaymentsWrapperType2 extends TypeReference<AndroidPaymentsWrapper> {
  public AndroidPaymentsWrapperType2() {}

  public AndroidPaymentsWrapperType2(int i) {}
}
