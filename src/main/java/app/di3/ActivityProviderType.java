package app.di3;

import app.chat.tasks.ActivityProvider;

import org.kodein.type.r_2;

/**
 * Fixes ActivityProvider as r_2's type argument. The int argument is ignored.
 */
public final class ActivityProviderType extends r_2<ActivityProvider> {
  public ActivityProviderType() {}

  public ActivityProviderType(int i) {}
}
