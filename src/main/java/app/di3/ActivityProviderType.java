package app.di3;

import app.chat.tasks.ActivityProvider;

import org.kodein.type.TypeReference;

/**
 * Fixes ActivityProvider as TypeReference's type argument. The int argument is ignored.
 */
public final class ActivityProviderType extends TypeReference<ActivityProvider> {
  public ActivityProviderType() {}

  public ActivityProviderType(int i) {}
}
