package app.di3;

import app.chat.tasks.ActivityScope;

import org.kodein.type.TypeReference;

/**
 * Fixes ActivityScope as TypeReference's type argument. The int argument is ignored.
 */
public final class ActivityScopeType extends TypeReference<ActivityScope> {
  public ActivityScopeType() {}

  public ActivityScopeType(int i) {}
}
