package app.di3;

import android.app.Application;

import org.kodein.type.TypeReference;

/**
 * Fixes Application as TypeReference's type argument. The int argument is ignored.
 */
public final class ApplicationType extends TypeReference<Application> {
  public ApplicationType() {}

  public ApplicationType(int i) {}
}
