package app.di3;

import app.chat.tasks.ActivityScope;

import org.kodein.type.r_2;

/**
 * Fixes ActivityScope as r_2's type argument. The int argument is ignored.
 */
public final class ActivityScopeType extends r_2<ActivityScope> {
  public ActivityScopeType() {}

  public ActivityScopeType(int i) {}
}
