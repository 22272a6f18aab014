package app.di3;

import android.app.Application;

import org.kodein.type.r_2;

/**
 * Fixes Application as r_2's type argument. The int argument is ignored.
 */
public final class ApplicationType extends r_2<Application> {
  public ApplicationType() {}

  public ApplicationType(int i) {}
}
